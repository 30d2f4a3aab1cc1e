package obdanex.bubblebreaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Plays the explosion sprite sheet, square frames side by side, over each cell that Explode
 * marked, one frame every spritedelay calls. After the last frame the board may slide.
 */
public class Animation {

	public static int spritedelay = 6;
	int currentFrame = 0;
	int delay = 0;

	public void animation(Canvas canvas) {
		Bitmap sheet = GameView.animationimage;
		// Frames are square and as tall as the sheet, so a sheet 64 high and 384 wide holds 6
		// frames.
		int frameSize = sheet.getHeight();
		Rect source = new Rect(currentFrame * frameSize, 0, (currentFrame + 1) * frameSize, frameSize);

		for (int i = 0; i < GameView.Row_Count; i++) {
			for (int j = 0; j < GameView.Col_Count; j++) {
				if (Explode.store_explode[i][j] != -1) {
					float left = j * GameView.ballW;
					// Rows start below the info bar.
					float top = GameView.infobar.getHeight() + i * GameView.ballH;
					canvas.drawBitmap(sheet, source, new RectF(left, top, left + GameView.ballW, top + GameView.ballH), null);
				}
			}
		}

		// Each frame stays for spritedelay calls; at 6, a 6-frame sheet plays over 36 calls.
		if (++delay >= spritedelay) {
			delay = 0;
			// After the last frame: go back to frame 0, end this explosion and let the board
			// slide.
			if (++currentFrame >= sheet.getWidth() / frameSize) {
				currentFrame = 0;
				Explode.isReadyToAnimate = false;
				GameView.slider_check = true;
			}
		}
	}
}
