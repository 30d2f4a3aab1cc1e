/*
 * Checks three board rules: how Explode groups balls, how many points Score gives each group size,
 * and how columns close up after a blast. Boards are written as rows of letters, one letter per
 * colour and a dot for an empty cell. They are set, and read back, through Player.board.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

	@Test
	public void explodeMarksTheGroupThatTouchesThroughSides() {
		Player.launch().playLevelOne();
		Player.board(
				"aab.......",
				"bac.....dd",
				"aaa.....dc",
				"b.a.......",
				"...a......",
				"..........",
				"..........",
				"..........",
				"..........",
				"..........",
				"..........",
				"c........b",
				"cc......ab");
		// From (0,0), colour a spreads through sides only. (3,2) joins through (2,2), while (4,3)
		// touches (3,2) only diagonally and stays out. The b at (1,0) and the c at (1,2) stop the
		// spread, so the group is 7.
		assertEquals("other colours and a diagonal stop the group",
				"xx........\n.x........\nxxx.......\n..x.......\n" + "..........\n".repeat(9), marks(0, 0, 7));
		// The grouping stops at the board's edges: (1,9) joins (1,8) and (2,8) for a group of 3.
		assertEquals("the right edge", 3, groupAt(1, 9));
		assertEquals("the bottom-left corner", 3, groupAt(12, 0));
		assertEquals("the bottom-right corner", 2, groupAt(12, 9));

		// A single ball counts 1. Being under 2, it leaves isReadyToAnimate false, which groupAt
		// cleared beforehand.
		assertEquals("a lone ball", 1, groupAt(2, 9));
		assertFalse(Explode.isReadyToAnimate);
	}

	@Test
	public void scoreGivesEachGroupSizeItsPoints() {
		// Expected points, indexed by group size from 0 to 7.
		int[] points = { 0, 0, 25, 50, 100, 300, 600, 1000 };
		Score score = new Score();
		for (int size = 0; size < points.length; size++) {
			Explode.tempCount = size;
			// localscore is compared with one size's points after each call, so each call must set
			// it rather than add to it.
			score.score();
			assertEquals("a group of " + size, points[size], Score.localscore);
		}
	}

	@Test
	public void afterABlastEmptyColumnsCloseTowardTheMiddle() {
		Player player = Player.launch();
		player.playLevelOne();
		Player.board(
				"..........",
				"..........",
				"..........",
				"..........",
				"..........",
				"..........",
				"..........",
				"..........",
				"..........",
				"..........",
				"abacabadab",
				"babcbabdba",
				"abacabadab");
		// Column 3 is all c, a group of three. Once it goes, columns 0 to 2 shift one place right,
		// which leaves column 0 empty.
		player.tapCell(12, 3);
		player.settle();
		assertEquals("the left half moves right", "..........\n".repeat(10)
				+ ".abaabadab\n.babbabdba\n.abaabadab\n", Player.board());
		// Column 7's three d go next. That column lies in the right half, so columns 8 and 9 shift
		// left, which leaves column 9 empty.
		player.tapCell(12, 7);
		player.settle();
		assertEquals("the right half moves left", "..........\n".repeat(10)
				+ ".abaabaab.\n.babbabba.\n.abaabaab.\n", Player.board());
	}

	/** Runs Explode on a cell and draws its marks as x. */
	static String marks(int row, int col, int expected) {
		assertEquals(expected, groupAt(row, col));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < GameView.Row_Count; i++) {
			// 'x' marks a cell holding its own flat index, row*10 + column, and '?' any other
			// value. The 10 matches the ten-letter rows of the boards here.
			for (int j = 0; j < GameView.Col_Count; j++)
				text.append(Explode.store_explode[i][j] == -1 ? '.' : Explode.store_explode[i][j] == i * 10 + j ? 'x' : '?');
			text.append('\n');
		}
		return text.toString();
	}

	static int groupAt(int row, int col) {
		// Cleared first so the flag read after expl reflects this call alone; expl can set it but
		// never clears it.
		Explode.isReadyToAnimate = false;
		// expl takes the colour found at the cell together with the cell's flat index.
		new Explode().expl(GameView.gamearray[row][col], row * GameView.Col_Count + col);
		return Explode.tempCount;
	}
}
