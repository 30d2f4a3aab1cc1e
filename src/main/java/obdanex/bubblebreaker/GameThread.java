package obdanex.bubblebreaker;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws GameView on its surface frame after frame until setRunning(false).
 */
public class GameThread extends Thread {

	private SurfaceHolder surfaceHolder;
	private GameView gameView;
	/**
	 * volatile, so a setRunning(false) from another thread ends the loop.
	 */
	private volatile boolean running = false;

	public GameThread(SurfaceHolder surfaceHolder, GameView gameView) {
		this.surfaceHolder = surfaceHolder;
		this.gameView = gameView;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = surfaceHolder.lockCanvas();
			// No canvas while the surface isn't ready; the loop keeps trying until it is or
			// running turns false.
			if (canvas == null)
				continue;
			try {
				// GameView.onTouchEvent holds the same lock, so a touch never lands mid frame.
				synchronized (gameView) {
					gameView.onDraw(canvas);
				}
			} finally {
				// In finally, so the canvas is posted even if onDraw throws.
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
