/*
 * Draws each ball queued in the shared static list once, then clears the list, so balls must be
 * queued again before every draw.
 */
package obdanex.bubblebreaker;

import android.graphics.Canvas;

import java.util.ArrayList;

public class fallAnimation {
    public static ArrayList<BallRectangle> objBalls = new ArrayList<BallRectangle>();
    float y;

    public void DrawFalling(Canvas canvas) {

        for (int i = 0; i < objBalls.size(); i++) {
            BallRectangle objBall = objBalls.get(i);
             // A 2000-pixel screen height shifts each ball down 20 pixels.
             y = (float) (objBall.Y + (GameView.screenH*0.01));
            canvas.drawBitmap(objBall.Ball, objBall.X,y , null);

        }
        if(objBalls.size()>0){
            objBalls.clear();
        }

    }
}
