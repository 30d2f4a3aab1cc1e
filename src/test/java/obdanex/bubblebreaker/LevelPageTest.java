/*
 * Checks the level page that Play opens. Locked levels are drawn in the lock colour and do not
 * open. The arrows turn the page, and each unlocked level opens from the spot where its ball is
 * drawn.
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
public class LevelPageTest {

	static final int LOCK = 0xFF616161;
	/**
	 * Colours expected for the ball values 0 to 8 in gamearray, indexed by that value.
	 */
	static final int[] BALLS = { 0xFFD32F2F, 0xFFEF6C00, 0xFF9E9D24, 0xFF2E7D32, 0xFF0097A7, 0xFF1565C0, 0xFF7B1FA2,
			0xFF212121, 0xFF795548 };

	@Test
	public void playOpensTheLevelPageWhoseArrowsTurnItsPagesAndOnlyUnlockedLevelsOpen() {
		Player player = Player.launch();
		player.tapPlay();
		assertFalse(GameView.main);
		assertTrue(GameView.isLevelPageOpen);
		// Level 1's cell is sampled at 1.5/7 of the width and level 2's at 3.5/7, both at the
		// height given by cellY.
		assertEquals("level 2 is locked", LOCK, player.pixel(GameView.screenW * 3.5 / 7, cellY()));
		assertNotEquals("level 1 is not", LOCK, player.pixel(GameView.screenW * 1.5 / 7, cellY()));

		// The arrows are tapped 10 px below the middle of the height above the ad strip. The right
		// arrow is tapped 10 px in from the right edge and the left arrow 10 px in from the left.
		float arrowY = (GameView.GameHeight - GameView.advHeight) / 2 + 10;
		player.tap(GameView.screenW - 10, arrowY);
		assertEquals(1, LevelPage.page);
		// The pages wrap. Three right taps go 0, 1, 2 and back to 0, and one left tap from 0 goes
		// to 2.
		player.tap(GameView.screenW - 10, arrowY);
		player.tap(GameView.screenW - 10, arrowY);
		assertEquals(0, LevelPage.page);
		player.tap(10, arrowY);
		assertEquals(2, LevelPage.page);
		player.tap(10, arrowY);
		player.tap(10, arrowY);
		assertEquals(0, LevelPage.page);

		player.tapLevel(2);
		assertTrue("a locked level stays closed", GameView.isLevelPageOpen);
		player.tapLevel(1);
		assertFalse(GameView.isLevelPageOpen);
		assertEquals(1, Start.gameLevel);
		assertEquals("its board is drawn", BALLS[GameView.gamearray[0][0]],
				player.pixel(GameView.ballW / 2, GameView.infobar.getHeight() + GameView.ballH / 2));
	}

	@Test
	public void eachLevelOpensFromWhereItsBallIsDrawn() {
		for (int level : new int[] { 7, 10, 13 }) {
			Player player = Player.launch();
			// With maingamelevel set to 15, levels 7, 10 and 13 are all expected to open.
			Start.maingamelevel = 15;
			player.tapPlay();
			// level / 3 * 2 is integer arithmetic: 7 gives 4, 10 gives 6 and 13 gives 8. That grid
			// row, at column 1, holds no level and must leave the page open.
			player.tapGrid(level / 3 * 2, 1);
			assertTrue("the empty row above level " + level + " opens none", GameView.isLevelPageOpen);
			player.tapLevel(level);
			assertFalse(GameView.isLevelPageOpen);
			assertEquals(level, Start.gameLevel);
		}
	}

	static double cellY() {
		// 1.5 tenths, measured from the top, of the height left after taking away two ad heights.
		return (GameView.GameHeight - GameView.advHeight * 2) / 10 * 1.5;
	}
}
