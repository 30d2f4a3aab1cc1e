/*
 * Checks that Back during level 1 sets Start.backbuttonpressed and shows Resume, that tapping
 * Resume clears the flag and keeps the board and the game screen, and that Back then Home returns
 * to the main menu.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	static final int RESUME = 0xFF2E7D32;

	@Test
	public void backDuringPlayPausesWithResumeAndHome() {
		Player player = Player.launch();
		player.playLevelOne();
		// Each point lies 5 pixels inside a spot at 20% of the width and at 50% or 70% of the
		// height; RESUME is the pixel the test expects at the first spot.
		float x = GameView.screenW * 0.2f + 5, resumeY = GameView.screenH * 0.5f + 5, homeY = GameView.screenH * 0.7f + 5;

		player.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Start.backbuttonpressed);
		assertEquals("Paused shows Resume", RESUME, player.pixel(x, resumeY));
		String board = Player.board();
		player.tap(x, resumeY);
		assertFalse(Start.backbuttonpressed);
		assertEquals("the board stays", board, Player.board());
		assertFalse(GameView.main);

		player.key(KeyEvent.KEYCODE_BACK);
		player.tap(x, homeY);
		assertTrue(GameView.main);
		assertFalse(Start.backbuttonpressed);
	}
}
