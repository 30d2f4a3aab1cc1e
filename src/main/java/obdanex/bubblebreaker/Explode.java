package obdanex.bubblebreaker;

/**
 * Marks the group of balls of the tapped colour that touch the tapped ball through their sides.
 * Like NoExplode, a marked cell holds its flat index row*Col_Count + column and every other cell
 * -1. A group of two or more starts the explosion.
 */
public class Explode {

	/**
	 * Replaced as a whole on each expl, never filled in place.
	 */
	public static int[][] store_explode;
	public static int tempCount = 0;
	public static boolean isReadyToAnimate = false;

	public void expl(int z, int ele) {
		int[][] marks = new int[GameView.Row_Count][GameView.Col_Count];
		for (int i = 0; i < GameView.Row_Count; i++)
			for (int j = 0; j < GameView.Col_Count; j++)
				marks[i][j] = -1;

		// ele is a flat index: with Col_Count 10, 47 is row 4, column 7.
		int count = mark(marks, z, ele / GameView.Col_Count, ele % GameView.Col_Count);

		store_explode = marks;
		// Set even for a lone ball, because the score step reads the size from here.
		tempCount = count;
		// A lone ball stays on the board.
		if (count >= 2)
			isReadyToAnimate = true;
	}

	/**
	 * Flood fill over side neighbours. A cell counts once, when it is in range, unmarked and holds
	 * colour z. The recursion depth grows with the group, up to Row_Count*Col_Count.
	 */
	private int mark(int[][] marks, int z, int row, int col) {
		if (row < 0 || col < 0 || row >= GameView.Row_Count || col >= GameView.Col_Count
				|| marks[row][col] != -1 || GameView.gamearray[row][col] != z)
			return 0;
		marks[row][col] = row * GameView.Col_Count + col;
		return 1 + mark(marks, z, row - 1, col) + mark(marks, z, row + 1, col)
				+ mark(marks, z, row, col - 1) + mark(marks, z, row, col + 1);
	}
}
