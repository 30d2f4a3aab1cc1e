package obdanex.bubblebreaker;

import android.graphics.Bitmap;

/**
 * A ball that falls after a blast: where fallAnimation draws it, and its bitmap.
 */
public class BallRectangle {

	/**
	 * Public and mutable, so the position can change while the ball falls.
	 */
	public float X, Y;
	public Bitmap Ball;

	public BallRectangle(float X, float Y, Bitmap Ball) {
		this.X = X;
		this.Y = Y;
		this.Ball = Ball;
	}
}
