/*
 * Draws the pause overlay and handles its two buttons. paused_Canvas paints a translucent box with
 * the title, the Resume and Home bitmaps and their labels. onTouchEvent stores a touch-down point
 * in px and py and calls buttonclick, which tests it against the same bitmap rectangles. Resume
 * only clears Start.backbuttonpressed. Home also resets GameView's page, pause, outcome and score
 * fields and sets GameView.main.
 */
package obdanex.bubblebreaker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class Paused {

	Paint stpaint = new Paint();
	Paint withoutStroke = new Paint();
	Paint ppaint = new Paint();
	
	/**
	 * Last touch-down point, zeroed after a hit. Unlike in Mainpage, buttonclick runs only from
	 * onTouchEvent.
	 */
	int px;
	int py; 
	
	//Constructor
	public Paused(){
		
	}
	
	public void paused_Canvas(Canvas canvas){
		
		ppaint.setColor(Color.BLACK);
		// Alpha 100 of 255 lets the game show through. The box runs from 10% to 90% of screenW and
		// from 30% of screenH to the bottom.
		ppaint.setAlpha(100);
	    RectF boxpg = new RectF((float)(GameView.screenW * (0.100)),(float)(GameView.screenH * (0.300)),(float)(GameView.screenW * (0.900)),GameView.screenH);
    	canvas.drawRoundRect(boxpg, 20,20,ppaint);
    	
		
    	stpaint.setTextSize(GameView.GameHeight/15.0F);
		stpaint.setAntiAlias(true);
		stpaint.setSubpixelText(true);
		stpaint.setTypeface(Start.resulttext);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2.0f);
		stpaint.setColor(Color.WHITE);
	    
		withoutStroke.setTextSize(GameView.GameHeight/15.0F);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Start.resulttext);
		withoutStroke.setColor(GameView.newctx.getResources().getColor(R.color.mycolor1));

		//Paused
		if((GameView.newctx.getString(R.string.Paused)).length()>7){
			canvas.drawText(GameView.newctx.getString(R.string.Paused), (float)(GameView.screenW * (0.17)), (float)(GameView.screenH * (0.40)), stpaint);	
			canvas.drawText(GameView.newctx.getString(R.string.Paused), (float)(GameView.screenW * (0.17)), (float)(GameView.screenH * (0.40)), withoutStroke);
		}else{
			canvas.drawText(GameView.newctx.getString(R.string.Paused), (float)(GameView.screenW * (0.30)), (float)(GameView.screenH * (0.40)), stpaint);	
			canvas.drawText(GameView.newctx.getString(R.string.Paused), (float)(GameView.screenW * (0.30)), (float)(GameView.screenH * (0.40)), withoutStroke);
		}
		
		//ResumeButton
		canvas.drawBitmap(GameView.play, (float)(GameView.screenW * (0.20)), (float)(GameView.screenH * (0.50)), null);
		stpaint.setTextSize(GameView.GameHeight/15.0F);
		withoutStroke.setTextSize(GameView.GameHeight/15.0F);
		canvas.drawText(" "+GameView.newctx.getString(R.string.Resume), (float)(GameView.screenW * (0.40)), (float)(GameView.screenH * (0.60)), stpaint);
	    canvas.drawText(" "+GameView.newctx.getString(R.string.Resume), (float)(GameView.screenW * (0.40)), (float)(GameView.screenH * (0.60)), withoutStroke);
	    
	    //HomeButton
	    canvas.drawBitmap(GameView.homeButton, (float)(GameView.screenW * (0.20)), (float)(GameView.screenH * (0.70)), null);
		stpaint.setTextSize(GameView.GameHeight/15.0F);
		withoutStroke.setTextSize(GameView.GameHeight/15.0F);
		canvas.drawText(" "+GameView.newctx.getString(R.string.home), (float)(GameView.screenW * (0.40)), (float)(GameView.screenH * (0.80)), stpaint);
	    canvas.drawText(" "+GameView.newctx.getString(R.string.home), (float)(GameView.screenW * (0.40)), (float)(GameView.screenH * (0.80)), withoutStroke);
	    

	}//end
	
	public boolean onTouchEvent(MotionEvent event) {
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	        px  = (int) event.getX();
	        py = (int) event.getY();
	        buttonclick();
	    }
	    return true;
	}//end
	
	public void buttonclick(){							//Resume Button
		// The Resume box is the play bitmap at 20% of screenW and 50% of screenH. With 480 by 800
		// and a 96-pixel bitmap, that is x 96–192 and y 400–496.
		if(px >= (GameView.screenW * (0.20)) && px <= (GameView.screenW * (0.20)) + (GameView.play.getWidth()) && py >= (GameView.screenH * (0.50)) && py <= (GameView.screenH * (0.50)) + (GameView.play.getHeight())){
			Start.backbuttonpressed = false;
			px=0; py =0;
		}
		else if(px >= (GameView.screenW * (0.20)) && px <= (GameView.screenW * (0.20)) + (GameView.homeButton.getWidth()) && py >= (GameView.screenH * (0.70)) && py <= (GameView.screenH * (0.70)) + (GameView.homeButton.getHeight())){
			// Home zeroes the point first, then clears level, pause, outcome and animation state
			// so no old level state remains.
			px=0; py =0;
			GameView.main = true;
			GameView.isLevelPageOpen = false;
			GameView.gamepause = false;
			GameView.islevelfailed = false;
			GameView.islevelcompleted = false;
			// Both score totals are reset to 0.
			GameView.levelscore = 0;
			GameView.tempscore = 0;
			Explode.isReadyToAnimate = false;
			Start.backbuttonpressed = false;
		}
	}//end
}//Class END
