/*
 * Draws a floating, fading score popup over the board. Each call to score finds the exploded cell
 * marked in Explode.store_explode and splits Score.localscore into decimal digits. It then draws
 * each digit from the GameView.number sprite sheet and clears its display flags, so the popup
 * shows only while score keeps being called. The static move and alpha raise the popup one pixel
 * and dim it by two alpha steps per call.
 */
package obdanex.bubblebreaker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ScoreDisplay {

	int sheetwidth;
	int Sheetheight;
	Rect sourceRect1, sourceRect2, sourceRect3, sourceRect4, sourceRect5;
    /**
     * Static, so the rise offset and fade level are shared by every ScoreDisplay; nothing in this
     * class resets them.
     */
    static int move=0,size=0,alpha=255;
	float ballW, ballH;
	int currentFrame1 = 0, currentFrame2 = 0, currentFrame3 = 0, currentFrame4 = 0, currentFrame5 = 0;
	boolean frame3 = false, frame4 = false, frame1 = false, frame2 = false,frame5 = false;
	Rect destRect1, destRect2, destRect3, destRect4, destRect5;
	int spritedelay = 0;
	int localscore = 0;
	Paint p= new Paint();

	public void score(Canvas canvas) {
		
		localscore = Score.localscore;
		ballW = GameView.ballW;
		ballH = GameView.ballH;
		float left=0;
		float top=0;
		int lleft=0,ttop=0;
		// position of the last exploded ball found on the board
		for (int i = 0; i < GameView.Row_Count; i++) {
			for (int j = 0; j < GameView.Col_Count; j++) {
				if (Explode.store_explode[i][j] != -1) {
					// A cell in the last column shifts the anchor two columns left, since the
					// digits extend to the right of the anchor.
					if (j == (GameView.Col_Count - 1)) {
						left = (j - 2) * GameView.ballW;
					} else {
						left = (j) * GameView.ballW;
					}
					// Rows above the last two anchor one row below the cell; the bottom two rows
					// use the cell's own row. Example: with Row_Count 10, i=3 gives infobar +
					// 4*ballH and i=9 gives infobar + 9*ballH.
					if(i<GameView.Row_Count-2)
					{
					top = GameView.infobar.getHeight() + (i + 1) * GameView.ballH;
					}
					else
					{
						top = GameView.infobar.getHeight() + (i) * GameView.ballH;
					}
					// Overwritten on each marked cell, so the last one in row-major order wins;
					// with no marked cell the popup anchors at 0,0.
					lleft=(int)left;
					ttop=(int)top;
					}
			}
		}
		scoreclaculation();
		// The sheet is read as ten equal cells side by side, with digit d spanning d*sheetwidth to
		// (d+1)*sheetwidth; a 300-px sheet puts digit 4 at 120-150.
		sheetwidth = GameView.number.getWidth() / 10;
		Sheetheight = GameView.number.getHeight();

		
		sourceRect1= new Rect(0,0,sheetwidth,Sheetheight);	                	
		sourceRect1.left = currentFrame1 * sheetwidth;	
		sourceRect1.right = sourceRect1.left + sheetwidth;
		sourceRect2= new Rect(0,0,sheetwidth,Sheetheight);	                	
		sourceRect2.left =  currentFrame2 * sheetwidth;	
		sourceRect2.right = sourceRect2.left + sheetwidth;
		sourceRect3= new Rect(0,0,sheetwidth,Sheetheight);	                	
		sourceRect3.left =  currentFrame3* sheetwidth;	
		sourceRect3.right = sourceRect3.left + sheetwidth;
		sourceRect4= new Rect(0,0,sheetwidth,Sheetheight);	                	
		sourceRect4.left =  currentFrame4* sheetwidth;	
		sourceRect4.right = sourceRect4.left + sheetwidth;
		sourceRect5= new Rect(0,0,sheetwidth,Sheetheight);	                	
		sourceRect5.left =  currentFrame5* sheetwidth;	
		sourceRect5.right = sourceRect5.left + sheetwidth;
		
		// Each digit box is half a ball wide and ballH/1.6 tall, lifted by move; later positions
		// shift right by 5%, 10%, 15% and 20% of screenW, which is 50 px apart on a 1000-px
		// screen.
		destRect1 = new Rect(lleft, ttop-move, (int) (ballW / 2) + lleft, (int) (ballH / 1.6) + ttop - move);
		destRect2 = new Rect( (int)(lleft +(0.05 *GameView.screenW)), ttop-move,(int)((int) (ballW / 2) + lleft +(0.05 * GameView.screenW)), (int) (ballH / 1.6) + ttop - move);
		destRect3 = new Rect( (int)(lleft +(0.1*GameView.screenW)), ttop-move,(int)((int) (ballW / 2) + lleft +(0.1 * GameView.screenW)), (int) (ballH / 1.6) + ttop - move);
		destRect4 = new Rect( (int)(lleft + (0.15 * GameView.screenW)), ttop-move, (int)((int) (ballW / 2) + lleft +(0.15 * GameView.screenW)), (int) (ballH / 1.6) + ttop - move);
		destRect5 = new Rect( (int)(lleft + (0.2 * GameView.screenW)), ttop-move, (int)((int) (ballW / 2) + lleft +(0.2 * GameView.screenW)), (int) (ballH / 1.6) + ttop - move);
		
		move++;
		
		p.setAlpha(alpha);
		alpha-=2;
		// frame1 and frame2 are set together only for 25 and 50, drawing two digits; frame4,
		// frame3 and frame5 are checked in that order, each drawing all its digits.
		if (frame1) {
			canvas.drawBitmap(GameView.number, sourceRect1, destRect1, p);
		}
		
		if (frame2) {
			canvas.drawBitmap(GameView.number, sourceRect2, destRect2, p);
		}
		if (frame4) {
			canvas.drawBitmap(GameView.number, sourceRect1, destRect1, p);
			canvas.drawBitmap(GameView.number, sourceRect2, destRect2, p);
			canvas.drawBitmap(GameView.number, sourceRect3, destRect3, p);
			canvas.drawBitmap(GameView.number, sourceRect4, destRect4, p);
		} else{
			if (frame3) {
			
			canvas.drawBitmap(GameView.number, sourceRect1, destRect1, p);
			canvas.drawBitmap(GameView.number, sourceRect2, destRect2, p);
			canvas.drawBitmap(GameView.number, sourceRect3, destRect3, p);
			}
			else
			{
				if (frame5) {
					canvas.drawBitmap(GameView.number, sourceRect1, destRect1, p);
					canvas.drawBitmap(GameView.number, sourceRect2, destRect2, p);
					canvas.drawBitmap(GameView.number, sourceRect3, destRect3, p);
					canvas.drawBitmap(GameView.number, sourceRect4, destRect4, p);
					canvas.drawBitmap(GameView.number, sourceRect5, destRect5, p);
					}
			}
			
		}
		// Cleared after drawing, so nothing is drawn next call unless scoreclaculation sets them
		// again.
		frame1 = false;
		frame2 = false;
		frame3 = false;
		frame4 = false;
		frame5 = false;
	}

	/**
	 * Splits localscore by division and remainder. Only 25, 50 and 100 upward set a flag; values
	 * like 0, 10 or 75 draw nothing. Examples: 50 gives 5,0; 345 gives 3,4,5; 1234 gives 1,2,3,4.
	 */
	public void scoreclaculation()
	{
		if(localscore==50)
		{
			currentFrame1 = localscore/10;
			currentFrame2=0;					
			frame1 = true;
			frame2 = true;	
			
		}
		else
		{
		if(localscore==25)
		{
			currentFrame1 = localscore/10;
			currentFrame2 = localscore%10;					
			frame1 = true;
			frame2 = true;	
			
		}
		else
		{		
		if (localscore >= 100 && localscore <= 999) {
			currentFrame1 = localscore / 100;
			currentFrame2 = (localscore % 100) / 10;
			currentFrame3 = (localscore%100)%10;
			frame3 = true;
			
		}
		else {
			if (localscore >= 1000 && localscore <= 9999) {
				currentFrame1 = localscore / 1000;
				currentFrame2 = (localscore % 1000) / 100;
				currentFrame3 = (localscore % 100) / 10;
				currentFrame4 = localscore % 10;
				frame4 = true;
				
			}
		else {
			
				
				if (localscore >= 10000) {
					currentFrame1 = localscore / 10000;
					currentFrame2 = (localscore % 10000) / 1000;
					currentFrame3 = (localscore % 1000) / 100;
					currentFrame4 = (localscore % 100) / 10;
					currentFrame5 = localscore % 10;
					frame5 = true;	
		
				}
			}
		}
	  }
	}}
}
