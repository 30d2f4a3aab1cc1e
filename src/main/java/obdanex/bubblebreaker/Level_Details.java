package obdanex.bubblebreaker;

/**
 * The target score of each of the 45 levels, and the check that completes the level being played.
 */
public class Level_Details {

	public int[] targetArray = new int[45];

	public Level_Details() {
		// 1000 at level 1 and 150 more at each level after it, up to 7600 at level 45.
		for (int i = 0; i < targetArray.length; i++)
			targetArray[i] = 1000 + i * 150;
	}

	public void levelcheck() {
		// gameLevel counts from 1; 0 or anything above 45 falls outside targetArray and throws.
		if (GameView.levelscore >= targetArray[Start.gameLevel - 1])
			GameView.islevelcompleted = true;
	}
}
