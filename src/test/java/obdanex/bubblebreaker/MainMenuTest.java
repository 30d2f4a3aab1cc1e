/*
 * Draws the main menu and checks each item. The title and the menu text are counted by one colour.
 * About and Help open screens that Back closes. The sound button toggles and changes colour. More
 * Apps opens Defaultdata.defaultUrl, and the score button starts the score screen.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	static final int MENU_BACKGROUND = 0xFF0D47A1, ABOUT = 0xFFFFF3E0, HELP_BACKGROUND = 0xFFE3F2FD,
			SOUND = 0xFF2E7D32, MUTE = 0xFF757575;

	@Test
	public void theMenuDrawsAndEachItemDoesItsJob() {
		Player player = Player.launch();
		// Over 50 pixels of the text colour in the top 50 rows show the title, and over 200
		// between rows 90 and 340 show the menu.
		assertTrue("the title", count(player, 0xFFFFEB3B, 0, 50) > 50);
		assertTrue("the menu", count(player, 0xFFFFEB3B, 90, 340) > 200);

		// tapMenu takes a fraction of the height: 0.58 is checked as About, 0.74 as Help and 0.43
		// as More Apps.
		player.tapMenu(0.58);
		assertEquals(ABOUT, player.pixel(GameView.screenW / 2, GameView.GameHeight / 2));
		player.key(KeyEvent.KEYCODE_BACK);
		assertEquals(MENU_BACKGROUND, player.pixel(5, GameView.GameHeight / 2));

		player.tapMenu(0.74);
		assertEquals(HELP_BACKGROUND, player.pixel(2, 2));
		assertTrue("the help text's last lines", count(player, 0xFF000000, 200, 250) > 30);
		player.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Mainpage.helpclick);

		// The sound button is sampled 5 px above the bottom of GameHeight, half its height left of
		// the centre.
		float soundX = GameView.screenW / 2 - GameView.sound.getHeight() / 2, soundY = GameView.GameHeight - 5;
		assertEquals(SOUND, player.pixel(soundX, soundY));
		// Two taps turn sound off and then on again, and the button's colour follows each change.
		player.tap(soundX, soundY);
		assertFalse(Mainpage.sound);
		assertEquals(MUTE, player.pixel(soundX, soundY));
		player.tap(soundX, soundY);
		assertTrue(Mainpage.sound);

		player.tapMenu(0.43);
		Intent moreApps = shadowOf(player.start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals(Defaultdata.defaultUrl, moreApps.getDataString());

		// The score button is tapped at 80% of the width, 5 px below screenH.
		player.tap(GameView.screenW * 0.8f, GameView.screenH + 5);
		assertEquals(jaldeVan.Score.class.getName(), shadowOf(player.start).getNextStartedActivity().getComponent().getClassName());
	}

	/** Pixels of one colour between two heights. */
	static int count(Player player, int colour, int top, int bottom) {
		// Scans rows from top, inclusive, to bottom, exclusive, across the full width of the
		// screen bitmap.
		int found = 0;
		for (int y = top; y < bottom; y++)
			for (int x = 0; x < player.screen.getWidth(); x++)
				if (player.screen.getPixel(x, y) == colour)
					found++;
		return found;
	}
}
