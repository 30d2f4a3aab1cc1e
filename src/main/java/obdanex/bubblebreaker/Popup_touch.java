/*
 * Draws the end-of-level result panel on the canvas and turns a tap on it into the next game
 * state, using static fields shared with GameView and Start. onTouchEvent records the tap and
 * passes it to buttonclick, which hit-tests the same replay, next and home rectangles that touch
 * drew. Each button clears the result flags and the per-level scores. Next and home can also
 * advance Start.gameLevel, capped at 45.
 */
package obdanex.bubblebreaker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Popup_touch {
	
	/**
	 * Supplies targetArray, which is read with a 1-based level number.
	 */
	Level_Details lobj=new Level_Details();
	/**
	 * Position of the last ACTION_DOWN, truncated to whole pixels, which buttonclick reads.
	 */
	int tx,ty;
	Paint paint=new Paint();
	Paint stpaint=new Paint();
	Paint withoutStroke=new Paint();
	/**
	 * Set true by the replay and next buttons; nothing in this class sets it back to false.
	 */
	public static boolean playmore=false;
	
	/**
	 * All three paints are set up again on every call, so text sizes follow GameView.GameHeight;
	 * at a height of 1280, 1/17 gives about 75.3 px.
	 */
	public void touch(Canvas canvas) {
			
			stpaint.setTextSize(GameView.GameHeight/17.0F);
			stpaint.setAntiAlias(true);
			stpaint.setSubpixelText(true);
			stpaint.setTypeface(Start.resulttext);
			stpaint.setStyle(Paint.Style.STROKE);
			stpaint.setStrokeWidth(2);
			stpaint.setColor(Color.WHITE);
			
			//fill paint drawn over the stroked outline text
			withoutStroke.setTextSize(GameView.GameHeight/17.0F);
			withoutStroke.setAntiAlias(true);
			withoutStroke.setSubpixelText(true);
			withoutStroke.setTypeface(Start.resulttext);
			withoutStroke.setColor(GameView.newctx.getResources().getColor(R.color.mycolor1));
			
			paint.setStyle(Paint.Style.FILL);
			paint.setTextSize(GameView.GameHeight/20.0F);
			paint.setAntiAlias(true);
			paint.setTypeface(Start.resulttext);
			paint.setColor(Color.WHITE);
			
			canvas.drawBitmap(GameView.resultimage,0,(float) (GameView.GameHeight*.25),null);
			// Replay is centred horizontally and home sits 10 px from the left, both with their
			// top at 65% of the height; buttonclick tests these same rectangles.
			canvas.drawBitmap(GameView.replay,(GameView.screenW/2.0F)-(GameView.replay.getWidth()/2),(float) (GameView.GameHeight*0.65),null);
			canvas.drawBitmap(GameView.home,10,(float) (GameView.GameHeight*0.65),null);
		
			
			canvas.drawText((Start.ScoreText)+": "+GameView.levelscore,(int) (GameView.screenW*.21),(float)(GameView.GameHeight*0.47),paint);
			// Start.gameLevel is 1-based, so level 1 reads targetArray[0].
			canvas.drawText((Start.ScoreText)+" "+Start.TargetText+": "+lobj.targetArray[Start.gameLevel-1],(int) (GameView.screenW*.21),(float)(GameView.GameHeight*0.52),paint);
			canvas.drawText((Start.LevelText)+": "+Start.gameLevel,(int) (GameView.screenW*.21),(float)(GameView.GameHeight*0.57),paint);
			canvas.drawText(Start.TotalScore+": "+GameView.totalscore,(int) (GameView.screenW*.21),(float)(GameView.GameHeight*0.62),paint);
			
			// At level 45 the completion heading and next button appear only when islevelcompleted
			// is set, so nothing is drawn if neither flag is. On other levels any result that is
			// not failed is shown as completed.
			if(Start.gameLevel==45){
				if(GameView.islevelcompleted){
					// Headings longer than 7 characters start further left, at 13% of the width
					// instead of 23%.
					if(GameView.newctx.getString(R.string.LevelComplted).length()>7){
						canvas.drawText(GameView.newctx.getString(R.string.LevelComplted),(int) (GameView.screenW*.13),(float)(GameView.GameHeight*0.35),stpaint);
						canvas.drawText(GameView.newctx.getString(R.string.LevelComplted),(int) (GameView.screenW*.13),(float)(GameView.GameHeight*0.35),withoutStroke);
						canvas.drawBitmap(GameView.next,GameView.screenW-GameView.next.getWidth()-10,(float) (GameView.GameHeight*0.65),null);
						}
					else{
					canvas.drawText(GameView.newctx.getString(R.string.LevelComplted),(int) (GameView.screenW*.23),(float)(GameView.GameHeight*0.35),stpaint);
					canvas.drawText(GameView.newctx.getString(R.string.LevelComplted),(int) (GameView.screenW*.23),(float)(GameView.GameHeight*0.35),withoutStroke);
					canvas.drawBitmap(GameView.next,GameView.screenW-GameView.next.getWidth()-10,(float) (GameView.GameHeight*0.65),null);
					}
				}
				if(GameView.islevelfailed){
					if(GameView.newctx.getString(R.string.LevelFail).length()>7){
					canvas.drawText(GameView.newctx.getString(R.string.LevelFail),(int) (GameView.screenW*.13),(float)(GameView.GameHeight*0.35),stpaint);
					canvas.drawText(GameView.newctx.getString(R.string.LevelFail),(int) (GameView.screenW*.13),(float)(GameView.GameHeight*0.35),withoutStroke);
					}
					else{
						canvas.drawText(GameView.newctx.getString(R.string.LevelFail),(int) (GameView.screenW*.23),(float)(GameView.GameHeight*0.35),stpaint);
						canvas.drawText(GameView.newctx.getString(R.string.LevelFail),(int) (GameView.screenW*.23),(float)(GameView.GameHeight*0.35),withoutStroke);
					}
				}	
			}
			else{
				if(!GameView.islevelfailed){
					if(GameView.newctx.getString(R.string.LevelComplted).length()>7){
						canvas.drawText(GameView.newctx.getString(R.string.LevelComplted),(int) (GameView.screenW*.15),(float)(GameView.GameHeight*0.35),stpaint);
						canvas.drawText(GameView.newctx.getString(R.string.LevelComplted),(int) (GameView.screenW*.15),(float)(GameView.GameHeight*0.35),withoutStroke);
						canvas.drawBitmap(GameView.next,GameView.screenW-GameView.next.getWidth()-10,(float) (GameView.GameHeight*0.65),null);
					}
					else{
					canvas.drawText(GameView.newctx.getString(R.string.LevelComplted),(int) (GameView.screenW*.23),(float)(GameView.GameHeight*0.35),stpaint);
					canvas.drawText(GameView.newctx.getString(R.string.LevelComplted),(int) (GameView.screenW*.23),(float)(GameView.GameHeight*0.35),withoutStroke);
					canvas.drawBitmap(GameView.next,GameView.screenW-GameView.next.getWidth()-10,(float) (GameView.GameHeight*0.65),null);
					}
				}
                                                   
				if(GameView.islevelfailed){
					if(GameView.newctx.getString(R.string.LevelFail).length()>7){
						canvas.drawText(GameView.newctx.getString(R.string.LevelFail),(int) (GameView.screenW*.15),(float)(GameView.GameHeight*0.35),stpaint);
						canvas.drawText(GameView.newctx.getString(R.string.LevelFail),(int) (GameView.screenW*.15),(float)(GameView.GameHeight*0.35),withoutStroke);
					}
					else{
					canvas.drawText(GameView.newctx.getString(R.string.LevelFail),(int) (GameView.screenW*.23),(float)(GameView.GameHeight*0.35),stpaint);
					canvas.drawText(GameView.newctx.getString(R.string.LevelFail),(int) (GameView.screenW*.23),(float)(GameView.GameHeight*0.35),withoutStroke);
					}
				}
			}
	}

	/**
	 * Only ACTION_DOWN is acted on, but true is returned for every action.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			tx = (int) event.getX();
			ty = (int) event.getY();
			Start.backbuttonpressed=false;
			buttonclick();
			}
		return true;
		}

	public void buttonclick() {
		System.out.println("call touch");
		// Replay is tested first, so it wins any overlap with the other buttons. With a width of
		// 720 and a 200 px replay bitmap, x must fall in 260..460. y runs from 65% of the height
		// down by the replay bitmap height.
		if(tx>=(GameView.screenW/2.0F)-(GameView.replay.getWidth()/2) && tx<=(GameView.screenW/2.0F)+(GameView.replay.getWidth()/2)
				&& ty>=(GameView.GameHeight*0.65) && ty<=(GameView.GameHeight*0.65)+(GameView.replay.getHeight())){
		
			GameView.islevelcompleted=false;
			GameView.islevelfailed=false;
			playmore=true;
			GameView.levelscore=0;
			GameView.tempscore=0;
		}
		else if(tx>=(GameView.screenW-( GameView.next.getWidth()+10)) && tx<=(GameView.screenW-10)
				&& ty>=(GameView.GameHeight*0.65) && ty<=(GameView.GameHeight*0.65)+(GameView.replay.getHeight())
				&& GameView.islevelfailed==false){
				
			// Next reacts only when the level was not failed, which matches when it is drawn. Its
			// vertical range also uses the replay height. At level 45 the capped increment leaves
			// the level unchanged.
			GameView.islevelcompleted=false;
			GameView.islevelfailed=false;
			playmore=true;
			// Moving to the next level, never past 45, keeps the total score and clears only the
			// per-level score and the temporary score.
			if(Start.gameLevel<45){
				Start.gameLevel++;
			}
			GameView.levelscore=0;
			GameView.tempscore=0;
			
		}
		else if(tx>=10 && tx<(GameView.home.getWidth()+10)
				 && ty>=(GameView.GameHeight*0.65) && ty<=(GameView.GameHeight*0.65)+(GameView.replay.getHeight())){		
			// Home returns to the level page. Its x range runs from 10 up to, but not including,
			// 10 plus the home width.
			GameView.main=true;
			GameView.isLevelPageOpen=true;
			GameView.islevelcompleted=false;
			// islevelfailed is read here before it is cleared below. A passed level therefore
			// moves the player on to the following level, while a failed one keeps the current
			// level.
			if(GameView.islevelfailed==true){
				Start.gameLevel=Start.gameLevel;
			}else{
				if(Start.gameLevel<45){
					Start.gameLevel++;
				}
			}
			GameView.islevelfailed=false;
			GameView.levelscore=0;
			GameView.tempscore=0;
		}
	}
/**
 * Each bitmap is recycled and then nulled. After this, touch and buttonclick must not run until
 * the fields are set again, and a second call here would dereference null.
 */
public void gameCompltedImageRecycled(){
		
		GameView.resultimage.recycle();
		GameView.resultimage=null;
		GameView.replay.recycle();
		GameView.replay=null;
		GameView.home.recycle();
		GameView.home=null;
		GameView.next.recycle();
		GameView.next=null;
	}
}
