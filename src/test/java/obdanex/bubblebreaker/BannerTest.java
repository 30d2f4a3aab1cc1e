package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	static final int BUILT_IN_BANNER = 0xFF00897B;

	@Test
	public void theBannersShowTheBuiltInImageAndOpenTheDefaultPage() {
		Player player = Player.launch();
		checkBanner(player.start, R.id.bottomads);
		checkBanner(Robolectric.buildActivity(jaldeVan.Score.class).setup().get(), R.id.bottomAds);
	}

	static void checkBanner(Activity activity, int id) {
		View banner = activity.findViewById(id);
		Bitmap drawn = Bitmap.createBitmap(banner.getWidth(), banner.getHeight(), Bitmap.Config.ARGB_8888);
		banner.draw(new Canvas(drawn));
		assertEquals(BUILT_IN_BANNER, drawn.getPixel(5, drawn.getHeight() / 2));
		banner.performClick();
		assertEquals(Defaultdata.defaultUrl, shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
