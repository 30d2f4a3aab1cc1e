/*
 * Converts the bubble count of the latest explosion, read from Explode.tempCount, into points
 * stored in the static localscore.
 */
package obdanex.bubblebreaker;

public class Score {
    public static int balldestroyCount = 0;
    static int localscore = 0;

    public void score() {
        balldestroyCount = Explode.tempCount;
        if (balldestroyCount == 2) {
            localscore = 25;
        } else if (balldestroyCount == 3) {
            localscore = 50;
        } else if (balldestroyCount > 3) {
            // Four bubbles give 2*1*50 = 100 and five give 300; this formula yields 0 for two or
            // three, hence the fixed cases above.
            localscore = (balldestroyCount - 2) * (balldestroyCount - 3) * 50;
        } else {
            localscore = 0;
        }
    }
}
