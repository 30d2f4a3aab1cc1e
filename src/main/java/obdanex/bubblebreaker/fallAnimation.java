package obdanex.bubblebreaker;

import android.graphics.Canvas;

import java.util.ArrayList;

public class fallAnimation {
    public static ArrayList objFruit = new ArrayList();
    float y;

    public void DrawFalling(Canvas canvas) {

        for (int i = 0; i < objFruit.size(); i++) {
            BallRectangle objFr = (BallRectangle) objFruit.get(i);
             // Each ball is drawn one percent of the screen height below its stored Y; at 800
             // pixels high that is 8 pixels.
             y = (float) (objFr.Y + (GameView.screenH*0.01));
            canvas.drawBitmap(objFr.Diamond, objFr.X,y , null);

        }
        // The list is emptied after one pass, so every ball added is drawn in a single frame only.
        if(objFruit.size()>0){
            objFruit.clear();
        }

    }
}
