/*
 * Checks the two ad banners, on Start's screen and on the score screen. Each must draw the
 * built-in banner image and open Defaultdata.defaultUrl when clicked. A second test destroys both
 * activities and then proves their banner timers were cancelled.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/**
	 * Colour expected at the sampled pixel when the built-in banner image is drawn.
	 */
	static final int BUILT_IN_BANNER = 0xFF00897B;

	@Test
	public void theBannersShowTheBuiltInImageAndOpenTheDefaultPage() {
		Player player = Player.launch();
		checkBanner(player.start, R.id.bottomads);
		checkBanner(Robolectric.buildActivity(jaldeVan.Score.class).setup().get(), R.id.bottomAds);
	}

	@Test
	public void theBannerTimersEndWithTheirScreens() throws Exception {
		ActivityController<Start> start = Robolectric.buildActivity(Start.class).setup();
		ActivityController<jaldeVan.Score> scores = Robolectric.buildActivity(jaldeVan.Score.class).setup();
		start.pause().stop().destroy();
		scores.pause().stop().destroy();
		// Score's timer field is private, so it is read by reflection. Start's myTimer is
		// reachable directly from this package.
		Field timer = jaldeVan.Score.class.getDeclaredField("myTimer");
		timer.setAccessible(true);
		for (Timer banner : new Timer[] { start.get().myTimer, (Timer) timer.get(scores.get()) })
			assertThrows("cancelled", IllegalStateException.class, () -> banner.schedule(new TimerTask() {
				public void run() {
				}
			}, 0));
	}

	static void checkBanner(Activity activity, int id) {
		View banner = activity.findViewById(id);
		// The banner is drawn into a bitmap of its own laid-out size, so the sampled pixel can
		// only come from the banner.
		Bitmap drawn = Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888);
		banner.draw(new Canvas(drawn));
		assertEquals(BUILT_IN_BANNER, drawn.getPixel(5, drawn.getHeight() / 2));
		banner.performClick();
		assertEquals(Defaultdata.defaultUrl, shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
