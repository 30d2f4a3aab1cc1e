/*
 * Draws a pop-up with Continue and New game buttons over the menu and handles taps on them. On
 * ACTION_DOWN, onTouchEvent stores the tap position in px and py. buttonclick then tests that
 * position against the same rectangles popUp_Canvas draws the buttons at. It changes shared flags
 * in GameView, Mainpage and Start to close the pop-up and pick the next screen.
 */
package obdanex.bubblebreaker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class MainMenuPopUp {

	Paint ppaint = new Paint();
	int px, py;
	Paint stpaint = new Paint();
	Paint withoutStroke = new Paint();

	public void popUp_Canvas(Canvas canvas) {

		ppaint.setColor(Color.BLACK);
		// An alpha of 200 out of 255 leaves the panel about 78 percent opaque; it spans 10 to 90
		// percent of the width, from 20 percent of the height down to the bottom.
		ppaint.setAlpha(200);

		RectF r = new RectF((float) (GameView.screenW * 0.1),
				(float) (GameView.screenH * 0.2),
				(float) (GameView.screenW * 0.9), GameView.screenH);

		canvas.drawRoundRect(r, 20, 20, ppaint);

		stpaint.setAntiAlias(true);
		stpaint.setSubpixelText(true);
		stpaint.setTypeface(Start.resulttext);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2);
		stpaint.setColor(Color.WHITE);

		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Start.resulttext);
		withoutStroke.setColor((GameView.newctx.getResources()
				.getColor(R.color.mycolor1)));

		canvas.drawBitmap(GameView.play, (float) (GameView.screenW * 0.2),
				(float) (GameView.screenH * 0.4), null);
		stpaint.setTextSize(GameView.GameHeight / 20.0F);
		withoutStroke.setTextSize(GameView.GameHeight / 20.0F);

		// Each label is drawn twice at the same spot: first a white 2 px outline, then the
		// mycolor1 fill on top.
		canvas.drawText(" " + GameView.newctx.getString(R.string.Continue),
				(float) (GameView.screenW * 0.4),
				(float) (GameView.screenH * 0.5), stpaint);
		canvas.drawText(" " + GameView.newctx.getString(R.string.Continue),
				(float) (GameView.screenW * 0.4),
				(float) (GameView.screenH * 0.5), withoutStroke);

		canvas.drawBitmap(GameView.btnnewgame,
				(float) (GameView.screenW * 0.2),
				(float) (GameView.screenH * 0.6), null);
		canvas.drawText(" " + GameView.newctx.getString(R.string.Newgame),
				(float) (GameView.screenW * 0.4),
				(float) (GameView.screenH * 0.7), stpaint);
		canvas.drawText(" " + GameView.newctx.getString(R.string.Newgame),
				(float) (GameView.screenW * 0.4),
				(float) (GameView.screenH * 0.7), withoutStroke);

	}

	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px = (int) event.getX();
			py = (int) event.getY();
			buttonclick();
		}
		// Returns true for every event, including ones that are not ACTION_DOWN.
		return true;
	}

	public void buttonclick() {
		// Each hit box uses its button bitmap's size at the spot where it is drawn.
		if (px >= (GameView.screenW * 0.2)
				&& px <= ((GameView.screenW * 0.2) + GameView.play.getWidth())
				&& py >= (GameView.screenH * 0.4)
				&& py <= ((GameView.screenH * 0.4) + GameView.play.getHeight())) {
			// Continue closes the pop-up and the level page and resets PrevTotalScore, but leaves
			// the level progress as it was.
			GameView.main = false;

			GameView.isLevelPageOpen = false;
			Mainpage.isMainMenuPopup = false;
			Start.PrevTotalScore = 0;
			// Clearing px and py means a later call without a new tap does not hit a button again.
			px = py = 0;
		}

		else if (px >= (GameView.screenW * 0.2)
				&& px <= ((GameView.screenW * 0.2) + GameView.btnnewgame
						.getWidth())
				&& py >= (GameView.screenH * 0.6)
				&& py <= ((GameView.screenH * 0.6) + GameView.btnnewgame
						.getHeight())) {
			// New game resets the score and both level counters to 1 and opens the level page,
			// where getLevelNo then unlocks only level 1.
			Mainpage.isMainMenuPopup = false;
			GameView.totalscore = 0;
			Start.maingamelevel = 1;
			Start.gameLevel = 1;

			GameView.main = false;
			GameView.isLevelPageOpen = true;
			Start.PrevTotalScore = 0;
			px = py = 0;
		}

	}

}
