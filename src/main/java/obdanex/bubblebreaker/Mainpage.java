/*
 * Draws the main menu and turns touches on it into screen changes through shared static flags.
 * main_canvas paints the background, the outlined menu labels, the sound icon and any About or
 * Help overlay, then calls buttonclick. onTouchEvent also calls buttonclick after storing a
 * touch-down point in mx and my. buttonclick tests that point against bands given as fractions of
 * GameView sizes, then sets GameView or Mainpage flags, toggles sound or starts an activity. While
 * aboutclick, helpclick or highscoreclick is true, touches are ignored here.
 */
package obdanex.bubblebreaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;

public class Mainpage {
	
	/**
	 * stpaint draws the outline and withoutStroke the fill of every menu label. drawMenu
	 * reconfigures both each frame, and because the labels share them, each label sets its text
	 * size before it is drawn.
	 */
	Paint stpaint = new Paint();
	Paint withoutStroke = new Paint();
	Paint r = new Paint();
	
	Start stobj;
	
	/**
	 * aboutclick, helpclick and highscoreclick each make buttonclick return at once; main_canvas
	 * draws the About text or the Help page while its flag is set. Nothing in this class clears
	 * them.
	 */
	public static boolean aboutclick = false;
	public static boolean helpclick = false;
	/**
	 * buttonclick keeps sound and silent opposite, while main_canvas chooses between the sound and
	 * silent bitmaps by sound alone.
	 */
	public static boolean sound = true;
	public static boolean silent = false;
	public static boolean highscoreclick = false;
	
	Context ctx;
	/**
	 * Last touch-down point. Each branch of buttonclick that acts zeroes it, because main_canvas
	 * calls buttonclick every frame and the same point would otherwise fire the action again.
	 */
	int mx,my;
	
	MainMenuPopUp objMainPagePopup = new MainMenuPopUp();
	/**
	 * Set by the Play band instead of opening the level page when Start.PrevTotalScore exceeds
	 * 5000.
	 */
	public static boolean isMainMenuPopup = false;
	
	//Constructor
	public Mainpage(){
		
	}

	
	public void main_canvas(Canvas canvas){
		
		// Background
		canvas.drawBitmap(GameView.backgroundm, 0, 0, null);
		
		//Main Menu
		drawMenu(canvas);
		
		// Sound
		if(sound){
			// The icon's left edge sits one icon height left of the centre and its top one icon
			// height above GameHeight. buttonclick uses the same x offset, with the icon width as
			// the span.
			float position_x = (GameView.screenW/2.0F)-(GameView.sound.getHeight());
			float position_y = GameView.GameHeight - (GameView.sound.getHeight());
			canvas.drawBitmap(GameView.sound,position_x,position_y,null);
		}else{
			float position_x = (GameView.screenW/2.0F)-(GameView.sound.getHeight());
			float position_y = GameView.GameHeight - (GameView.sound.getHeight());
			canvas.drawBitmap(GameView.silent,position_x,position_y,null);
		}
		
		//About
		if(aboutclick){
			canvas.drawBitmap(GameView.abouttext,0,0,null);
		}
		
		//Help
		if(helpclick){
			DrawHelp(canvas);
		}
		
		// Button Click
		buttonclick();
		
	}//end
	
	
	//Button Event
	public boolean onTouchEvent(MotionEvent event) {
	    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	        mx  = (int) event.getX();
	        my = (int) event.getY();
	        buttonclick();
	    }
	    return true;
	}//end
	
	public void buttonclick(){
		
		ctx = GameView.newctx;
		// The cast throws ClassCastException unless GameView.newctx is a Start.
		stobj = (Start) ctx;
		
		// Returns before any band is tested, so touches do nothing while an overlay is up.
		if(aboutclick || helpclick || highscoreclick){
			return;
		}
		
		// Play band: x from 12% to 89% of screenW, y from 21% to 33% of GameHeight. On a 480 by
		// 800 game area that is x 57.6–427.2 and y 168–264. The next three bands share this x
		// range.
		if(mx >= (GameView.screenW *  0.12) && mx <= (GameView.screenW * 0.89) && my >= (GameView.GameHeight * 0.21) && my <= (GameView.GameHeight * 0.33) ){
			// A score above 5000 raises the popup flag; otherwise main is cleared and the level
			// page opened.
			if(Start.PrevTotalScore > 5000){
				isMainMenuPopup = true;
				mx=0; my=0;
			}else{
				GameView.main = false;
				GameView.isLevelPageOpen = true;
				isMainMenuPopup = false; // MainMenuPopup Page
				mx=0; my=0;
			}
		}//1
		else if(mx >= (GameView.screenW * 0.12) && mx <= (GameView.screenW * 0.89) && my >= (GameView.GameHeight * 0.37) && my <= (GameView.GameHeight * 0.50)){
			mx=0; my=0;
			// More Apps band: opens Defaultdata.defaultUrl with a VIEW intent through the context.
			Intent viewIntent = new Intent("android.intent.action.VIEW",Uri.parse(Defaultdata.defaultUrl)); 
			ctx.startActivity(viewIntent);
		}//2
		else if(mx >= (GameView.screenW * 0.12) && mx <= (GameView.screenW * 0.89) && my >= (GameView.GameHeight * 0.52) && my <= (GameView.GameHeight * 0.65)){
			aboutclick = true;
			mx=0; my=0;
		}//3
		else if(mx >= (GameView.screenW * 0.12) && mx <= (GameView.screenW * 0.89) && my >= (GameView.GameHeight * 0.68) && my <= (GameView.GameHeight * 0.81)){
			helpclick = true;
			mx=0; my=0;
		}//4
		else if(mx >= (GameView.screenW/2.0F)-(GameView.sound.getHeight()) && mx <= (GameView.screenW/2.0F)-(GameView.sound.getHeight()) + (GameView.sound.getWidth()) && my >= (GameView.GameHeight - (GameView.sound.getHeight())) && my <= GameView.GameHeight)
		{
			// Sound band: tapping the icon flips sound and silent together.
			mx=0; my=0;
			if(sound){
				silent = true;
				sound = false;
			}else{
				sound = true;
				silent = false;
			}
		}//5
		else if(mx >= (GameView.screenW * 0.53) && mx <= (GameView.screenW) && my >= (float)(GameView.screenH * 0.98) && my <= (float)(GameView.screenH * 0.96) + (float)(GameView.screenH * 0.1)){
			// High score band: y runs from 98% to 106% of screenH. The branch starts the Score
			// activity and sets highscoreclick, so later touches return early.
			mx=0; my=0;
			Intent k = new Intent(ctx, jaldeVan.Score.class);
			ctx.startActivity(k);
			highscoreclick = true;
		}//6
		
	}//end
	
/////////////////************HELP*************////////////	
	public void DrawHelp(Canvas canvas){
		
		float startpoint_x;
		// Paints are built on each call: a large bold title paint here and a smaller body paint
		// below.
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(GameView.GameHeight/11.0F);
		paint.setAntiAlias(true);
		paint.setTypeface(Start.Boldresulttext);
		paint.setColor(Color.BLACK);
		
		// The Help background covers the whole menu, since DrawHelp runs after drawMenu.
		canvas.drawBitmap(GameView.bgr, 0, 0, null);
		startpoint_x = (int)(GameView.screenW*(0.20));
		canvas.drawText(Start.Help,startpoint_x,GameView.GameHeight/9.0F, paint);
		
		Paint textpaint = new Paint();
		textpaint.setStyle(Paint.Style.FILL);
		textpaint.setTextSize(GameView.GameHeight/32.0F);
		textpaint.setAntiAlias(true);
		textpaint.setTypeface(Start.resulttext);
		textpaint.setColor(Color.BLACK);
		
		// Help text lines are separated by the character '9'
		String[] temp = Start.HelpText.split("9");
		// For GameHeight 800 and screenW 480, info_y starts at 88.9 + 48 = 136.9, so the first
		// line's baseline is at 164.3.
		float info_y = (float) ((GameView.GameHeight/9.0F) + (GameView.screenW * 0.1));

//		First line
		startpoint_x = (int)(GameView.screenW*(0.10));
		canvas.drawText(temp[0], startpoint_x,(float)(info_y*(1.2)), textpaint);

//		Remaining lines
		for(int i=1; i < temp.length; i++){
			// Each further line adds one line height (descent minus ascent) to info_y. Because the
			// drawn y is info_y times 1.2, the gap on screen is 1.2 line heights.
			info_y += (-textpaint.ascent() + textpaint.descent());
			canvas.drawText(temp[i], startpoint_x,(float)(info_y*(1.2)), textpaint);
		}
		
	}//end
	
	
//////////////        Main Menu         ////////////////////
	
	public void drawMenu(Canvas canvas){
		
		// Game Title
		stpaint.setTextSize(GameView.GameHeight/15.0F);
		stpaint.setAntiAlias(true);
		stpaint.setSubpixelText(true);
		stpaint.setTypeface(Start.resulttext);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2.0f);
		// Each label is drawn twice at the same point, first as a 2-pixel outline in strokeColor
		// and then filled in FillColor on top.
		stpaint.setColor(GameView.newctx.getResources().getColor(R.color.strokeColor));
		canvas.drawText(GameView.newctx.getString(R.string.app_name), (float)(GameView.screenW * (0.20)), (float)(GameView.screenH * (0.10)), stpaint);

		withoutStroke.setTextSize(GameView.GameHeight/15.0F);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Start.resulttext);
		withoutStroke.setColor(GameView.newctx.getResources().getColor(R.color.FillColor));
		canvas.drawText(GameView.newctx.getString(R.string.app_name), (float)(GameView.screenW * (0.20)), (float)(GameView.screenH * (0.10)), withoutStroke);
				
		//play 
		stpaint.setTextSize(GameView.GameHeight/16.0F);
		withoutStroke.setTextSize(GameView.GameHeight/16.0F);
		canvas.drawText(GameView.newctx.getString(R.string.play), (float)(GameView.screenW * (0.36)), (float)(GameView.screenH * (0.32)), stpaint);
		canvas.drawText(GameView.newctx.getString(R.string.play), (float)(GameView.screenW * (0.36)), (float)(GameView.screenH * (0.32)), withoutStroke);
		
		//moreApps
		if(GameView.newctx.getString(R.string.moreapps).length()>15){
			stpaint.setTextSize(GameView.GameHeight/26.0F);
			withoutStroke.setTextSize(GameView.GameHeight/26.0F);
		}else{
			stpaint.setTextSize(GameView.GameHeight/20.0F);
			withoutStroke.setTextSize(GameView.GameHeight/20.0F);
		}
		canvas.drawText(GameView.newctx.getString(R.string.moreapps), (float)(GameView.screenW * (0.36)), (float)(GameView.screenH * (0.50)), stpaint);
		canvas.drawText(GameView.newctx.getString(R.string.moreapps), (float)(GameView.screenW * (0.36)), (float)(GameView.screenH * (0.50)), withoutStroke);
		
		//about
		stpaint.setTextSize(GameView.GameHeight/16.0F);
		withoutStroke.setTextSize(GameView.GameHeight/16.0F);
		canvas.drawText(GameView.newctx.getString(R.string.about), (float)(GameView.screenW * (0.36)), (float)(GameView.screenH * (0.68)), stpaint);
		canvas.drawText(GameView.newctx.getString(R.string.about), (float)(GameView.screenW * (0.36)), (float)(GameView.screenH * (0.68)), withoutStroke);
		
		//help
		canvas.drawText(GameView.newctx.getString(R.string.Help), (float)(GameView.screenW * (0.36)), (float)(GameView.screenH * (0.85)), stpaint);
		canvas.drawText(GameView.newctx.getString(R.string.Help), (float)(GameView.screenW * (0.36)), (float)(GameView.screenH * (0.85)), withoutStroke);
		
		//Highscore
		if(GameView.newctx.getString(R.string.highScore).length()>10){
			withoutStroke.setTextSize(GameView.GameHeight/30.0F);
			stpaint.setTextSize(GameView.GameHeight/30.0F);
		}else{
			withoutStroke.setTextSize(GameView.GameHeight/25.0F);
			stpaint.setTextSize(GameView.GameHeight/25.0F);
		}
		canvas.drawText(GameView.newctx.getString(R.string.highScore), (float)(GameView.screenW * (0.67)), (float)(GameView.screenH * (0.93)) + (float)(GameView.screenH * (0.1)), stpaint);
		canvas.drawText(GameView.newctx.getString(R.string.highScore), (float)(GameView.screenW * (0.67)), (float)(GameView.screenH * (0.93)) + (float)(GameView.screenH * (0.1)), withoutStroke);
	}//end
	

}//Class End
