/*
 * Plays level 1 on a fixed board under Robolectric and checks what a tap does. A lone ball stays
 * put, and a group of four explodes for 100 points, plays the pop sound and lets the balls above
 * fall. A pair scores 25, and the panel counter reaches the level score within 60 frames. A tap on
 * the info bar pops nothing, and no pop sound plays once the menu's sound toggle is tapped.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * Rows 9 to 12 of column 4 are a group of four c's, row 0 columns 8 and 9 a pair of c's, and
	 * row 5 column 5 the only d, touching no other d.
	 */
	static final String[] BOARD = {
			"ababababcc",
			"bababababa",
			"ababababab",
			"bababababa",
			"ababababab",
			"bababdbaba",
			"ababababab",
			"bababababa",
			"ababababab",
			"babacababa",
			"ababcbabab",
			"babacababa",
			"ababcbabab" };

	@Test
	public void aGroupExplodesScoresAndTheBallsAboveFall() throws Exception {
		Player player = Player.launch();
		player.playLevelOne();
		Player.board(BOARD);
		String start = Player.board();

		player.tapCell(5, 5);
		assertEquals("a lone ball stays", start, Player.board());
		assertFalse(Explode.isReadyToAnimate);

		player.tapCell(10, 4);
		assertTrue("the explosion plays", Explode.isReadyToAnimate);
		// The top cell of the group is emptied at once, before any frame of the explosion is
		// drawn.
		assertEquals(-1, GameView.gamearray[9][4]);
		assertEquals(100, GameView.levelscore);
		assertEquals(100, GameView.totalscore);
		assertTrue("pop sound", shadowOf(soundPool(player.view)).wasResourcePlayed(R.drawable.bubblepop));
		player.settle();
		// After settling, column 4 rows 0 to 8 (a b a b a b a b a) have dropped four rows into
		// rows 4 to 12, leaving rows 0 to 3 empty.
		assertEquals(String.join("\n",
				"abab.babcc",
				"baba.ababa",
				"abab.babab",
				"baba.ababa",
				"ababababab",
				"bababdbaba",
				"ababababab",
				"bababababa",
				"ababababab",
				"bababababa",
				"ababababab",
				"bababababa",
				"ababababab") + "\n", Player.board());

		// The panel's tempscore counts up frame by frame, so 60 frames give it time to reach
		// levelscore.
		for (int i = 0; i < 60; i++)
			player.frame();
		assertEquals("the panel counts up to the level score", 100, GameView.tempscore);
		assertFalse(GameView.islevelcompleted || GameView.islevelfailed);
	}

	@Test
	public void aTapOnTheInfobarPopsNothing() {
		Player player = Player.launch();
		player.playLevelOne();
		Player.board(BOARD);
		String start = Player.board();
		// Both taps land in column 9, 2 pixels inside the top and bottom of the info bar, just
		// above the c pair in row 0.
		player.tap(GameView.ballW * 9.5f, 2);
		player.tap(GameView.ballW * 9.5f, GameView.infobar.getHeight() - 2);
		assertEquals("the pair below stays", start, Player.board());
		assertFalse(Explode.isReadyToAnimate);
	}

	@Test
	public void noPopSoundWhenTheSoundIsOff() throws Exception {
		Player player = Player.launch();
		// Taps a point on the main menu 5 pixels above the bottom of the game area; the test
		// relies on this tap turning the sound off.
		player.tap(GameView.screenW / 2 - GameView.sound.getHeight() / 2, GameView.GameHeight - 5);
		player.playLevelOne();
		Player.board(BOARD);
		player.tapCell(10, 4);
		assertEquals(100, GameView.levelscore);
		assertFalse(shadowOf(soundPool(player.view)).wasResourcePlayed(R.drawable.bubblepop));
	}

	@Test
	public void aPairScoresTwentyFiveOnThePanel() {
		Player player = Player.launch();
		player.playLevelOne();
		Player.board(BOARD);
		player.tapCell(0, 9);
		player.settle();
		for (int i = 0; i < 60; i++)
			player.frame();
		assertEquals(25, GameView.levelscore);
		assertEquals(25, GameView.tempscore);
	}

	/**
	 * Reads the private mSoundManager of the view and its private mSoundPool by reflection, so the
	 * shadow can report which resources were played.
	 */
	static SoundPool soundPool(GameView view) throws Exception {
		Field manager = GameView.class.getDeclaredField("mSoundManager");
		manager.setAccessible(true);
		Field pool = SoundManager.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		return (SoundPool) pool.get(manager.get(view));
	}
}
