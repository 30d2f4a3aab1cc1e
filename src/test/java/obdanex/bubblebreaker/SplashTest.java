/*
 * Checks that pressing Back on the splash and confirming the exit dialog finishes it without
 * opening Start. Left alone, a second splash fills its progress bar to 100, starts Start and
 * finishes.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void theSplashFillsItsBarAndOpensStartUnlessExitIsConfirmed() throws Exception {
		Splash closed = Robolectric.buildActivity(Splash.class).setup().get();
		closed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to Exit? ", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main looper for six seconds of real time, so that a delayed start of Start
		// would have happened before the test asserts that none did.
		idleFor(6000);
		assertTrue(closed.isFinishing());
		assertNull("Yes keeps Start closed", shadowOf(closed).getNextStartedActivity());

		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent start = null;
		// Polls every 50 ms, for up to 10 seconds, until the splash has started an activity.
		for (long end = System.currentTimeMillis() + 10000; start == null && System.currentTimeMillis() < end; idleFor(50))
			start = shadowOf(splash).getNextStartedActivity();
		assertEquals(Start.class.getName(), start.getComponent().getClassName());
		assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
		assertTrue(splash.isFinishing());
	}

	/**
	 * Sleeps 20 ms between idles so that real time passes, letting work timed on the clock become
	 * due before the next idle runs it.
	 */
	private static void idleFor(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20))
			shadowOf(Looper.getMainLooper()).idle();
	}
}
