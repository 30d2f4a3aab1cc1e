package obdanex.bubblebreaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import scoreserver.ScoreServer;

/**
 * Starts the app under Robolectric, its host here: the score server stand-in on loopback, then
 * Splash, whose looper runs until it opens Start. What GameView draws first, the main menu, is
 * written to target/main-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		ScoreServer server = new ScoreServer();
		// Set before any activity starts, so every score request in this run goes to the server
		// just started.
		Defaultdata.serverUrl = server.url();

		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next;
		// Polls until Splash has started its next activity, running the main looper's pending work
		// each pass; if Splash never starts one, this loop never ends.
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		Start start = Robolectric.buildActivity(Start.class, next).setup().get();

		// The frame matches GameView's drawing area: screenW wide and GameHeight tall.
		Bitmap frame = Bitmap.createBitmap((int) GameView.screenW, (int) GameView.GameHeight, Bitmap.Config.ARGB_8888);
		((GameView) start.findViewById(R.id.game)).onDraw(new Canvas(frame));
		File png = new File("target/main-menu.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Main menu drawn to " + png.getAbsolutePath());
		server.stop();
	}
}
