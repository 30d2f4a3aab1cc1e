/*
 * Plays out the ends of levels. Reaching the target shows Next, which opens the next level, or a
 * new board when the level is 45. A board with no side-touching pair fails the level, and its
 * Replay and Home buttons are tested. Emptying the board adds a bonus. nextX and nextY compute
 * where Next sits so that it can be sampled and tapped.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

	/**
	 * Alternating colours leave no two like balls touching through a side, so the board holds no
	 * group of two.
	 */
	static final String[] NO_PAIR = {
			"ababababab",
			"bababababa",
			"ababababab",
			"bababababa",
			"ababababab",
			"bababababa",
			"ababababab",
			"bababababa",
			"ababababab",
			"bababababa",
			"ababababab",
			"bababababa",
			"ababababab" };

	static final int NEXT = 0xFFEF6C00;

	@Test
	public void reachingTheTargetCompletesTheLevelAndNextOpensTheNextBoard() {
		Player player = Player.launch();
		player.playLevelOne();
		// Seven balls score (7-2)*(7-3)*50 = 1000, level 1's target.
		Player.board(
				"ababababab",
				"bababababa",
				"ababababab",
				"bababababa",
				"ababababab",
				"bababababa",
				"ababcbabab",
				"babacababa",
				"ababcbabab",
				"babacababa",
				"ababcbabab",
				"babacababa",
				"ababcbabab");
		// Column 4 holds c from row 6 to row 12, so these seven balls form one group.
		player.tapCell(12, 4);
		player.settle();
		assertTrue(GameView.islevelcompleted);
		assertFalse(GameView.islevelfailed);
		assertEquals("Next shows", NEXT, player.pixel(nextX(), nextY()));

		player.tap(nextX(), nextY());
		// A frame is drawn after the tap, before the new level's state is checked.
		player.frame();
		assertEquals(2, Start.gameLevel);
		assertFalse(GameView.islevelcompleted);
		assertEquals(0, GameView.levelscore);
		assertEquals(1000, GameView.totalscore);
		// levelscore restarts at 0 while totalscore keeps the 1000. A filled cell at (0,4),
		// emptied by the blast, shows that a new board was dealt.
		assertNotEquals(-1, GameView.gamearray[0][4]);
	}

	@Test
	public void nextOnTheLastLevelStartsANewBoardOfIt() {
		Player player = Player.launch();
		player.playLevelOne();
		// Level 45 is set after playLevelOne, so the target is targetArray[44], which is 1000 +
		// 44*150 = 7600.
		Start.gameLevel = 45;
		String one = "aaaaaaaaaa";
		// Every cell but the last is a, giving one group of 12*10 - 1 = 129 from (0,0) and leaving
		// the lone b.
		Player.board(one, one, one, one, one, one, one, one, one, one, one, one, "aaaaaaaaab");
		player.tapCell(0, 0);
		player.settle();
		assertTrue(GameView.islevelcompleted);

		player.tap(nextX(), nextY());
		player.frame();
		// On the last level, Next keeps gameLevel at 45.
		assertEquals(45, Start.gameLevel);
		assertFalse(GameView.islevelcompleted);
		assertEquals("its board is drawn", LevelPageTest.BALLS[GameView.gamearray[0][0]],
				player.pixel(GameView.ballW / 2, GameView.infobar.getHeight() + GameView.ballH / 2));
	}

	@Test
	public void aBoardWithNoPairFailsTheLevel() {
		Player player = Player.launch();
		player.playLevelOne();
		Player.board(NO_PAIR);
		player.frame();
		player.frame();
		assertTrue(GameView.islevelfailed);
		// When the level fails, the pixel where Next would be drawn has a different colour.
		assertNotEquals("no Next", NEXT, player.pixel(nextX(), nextY()));

		// Replay: a new board of the same level.
		player.tap(GameView.screenW / 2, GameView.GameHeight * 0.65f + 5);
		player.frame();
		assertFalse(GameView.islevelfailed);
		assertEquals(1, Start.gameLevel);
		// Replay stays in play, so main remains false.
		assertFalse(GameView.main);

		Player.board(NO_PAIR);
		player.frame();
		player.frame();
		// Home: the main menu, the failed level kept.
		player.tap(20, GameView.GameHeight * 0.65f + 5);
		assertTrue(GameView.main);
		assertEquals(1, Start.gameLevel);
	}

	@Test
	public void anEmptiedBoardAddsOneHundredThousandOnce() {
		Player player = Player.launch();
		player.playLevelOne();
		String empty = "..........";
		// Only two c at the bottom left remain, so removing them empties the board.
		Player.board(empty, empty, empty, empty, empty, empty, empty, empty, empty, empty, empty, empty, "cc........");
		player.tapCell(12, 0);
		player.settle();
		// 100025 is 25 points for a group of two, per BoardRulesTest's table, plus the 100000
		// bonus, counted once into each total.
		assertEquals(100025, GameView.totalscore);
		assertEquals(100025, GameView.levelscore);
		assertTrue(GameView.islevelcompleted);
		assertFalse(GameView.islevelfailed);

		// Home after a completed level: the main menu, the next level chosen.
		player.tap(20, GameView.GameHeight * 0.65f + 5);
		assertTrue(GameView.main);
		assertEquals(2, Start.gameLevel);
	}

	/**
	 * The centre of Next: its right edge is 10 px in from the screen's right, and its top is at
	 * 65% of GameHeight; half the button's width and height are then added inward.
	 */
	static float nextX() {
		return GameView.screenW - 10 - GameView.next.getWidth() / 2;
	}

	static float nextY() {
		return GameView.GameHeight * 0.65f + GameView.next.getHeight() / 2;
	}
}
