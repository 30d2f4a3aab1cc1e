/*
 * Stores level 3 and a total of 5001 in the Start preferences before launch, then checks the popup
 * that Play raises. Continue keeps that level and total. New Game opens the level page at level 1
 * with a total of 0.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContinueTest {

	static final int CONTINUE = 0xFF2E7D32;
	Player player;

	@Before
	public void aSavedTotalOverFiveThousand() {
		// commit writes synchronously, so the values are stored before Player.launch starts the
		// app.
		RuntimeEnvironment.getApplication().getSharedPreferences("Start", Context.MODE_PRIVATE).edit()
				.putString("currentLevel", "3").putString("TotalScore", "5001").commit();
		player = Player.launch();
		player.tapPlay();
		assertTrue(Mainpage.isMainMenuPopup);
		// The Continue button is sampled 5 px inside the point at 20% of the width and 40% of
		// screenH. New Game is tapped at 60% of screenH below it.
		assertEquals("Continue shows", CONTINUE, player.pixel(GameView.screenW * 0.2 + 5, GameView.screenH * 0.4 + 5));
	}

	@Test
	public void continueKeepsTheLevelAndTheTotal() {
		player.tap(GameView.screenW * 0.2f + 5, GameView.screenH * 0.4f + 5);
		// With the menu, level page and popup all closed, play has resumed directly.
		assertFalse(GameView.main || GameView.isLevelPageOpen || Mainpage.isMainMenuPopup);
		assertEquals(3, Start.gameLevel);
		assertEquals(5001, GameView.totalscore);
	}

	@Test
	public void newGameGoesBackToLevelOneWithNoScore() {
		player.tap(GameView.screenW * 0.2f + 5, GameView.screenH * 0.6f + 5);
		// New Game opens the level page rather than a board.
		assertTrue(GameView.isLevelPageOpen);
		assertFalse(GameView.main || Mainpage.isMainMenuPopup);
		assertEquals(1, Start.gameLevel);
		assertEquals(1, Start.maingamelevel);
		assertEquals(0, GameView.totalscore);
	}
}
