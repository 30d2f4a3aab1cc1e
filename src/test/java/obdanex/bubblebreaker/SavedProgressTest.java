/*
 * Checks that a volume key press during play saves Start.gameLevel and GameView.totalscore, so
 * that the next launch, after its statics are reset, restores them into both level fields and both
 * score fields.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedProgressTest {

	@Test
	public void aKeyPressSavesTheLevelAndTotalThatTheNextStartRestores() {
		Player player = Player.launch();
		player.playLevelOne();
		Start.gameLevel = 2;
		GameView.totalscore = 1234;
		player.key(KeyEvent.KEYCODE_VOLUME_UP);

		Player.launch();
		assertEquals(2, Start.gameLevel);
		assertEquals(2, Start.maingamelevel);
		assertEquals(1234, GameView.totalscore);
		assertEquals(1234, Start.PrevTotalScore);
	}
}
