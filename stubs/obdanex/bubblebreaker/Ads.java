package obdanex.bubblebreaker;

import android.graphics.Bitmap;

/**
 * STAND-IN for the client of the ad service, which is not rebuilt here. It serves no ad: the
 * banners keep their built-in image, and a tap on them opens Defaultdata.defaultUrl.
 */
public class Ads {

	private static Ads instance;
	public static String AppUserAgent;
	// The ad's image and the page its tap opens; with no ad service both stay null.
	public static Bitmap bottomImage;
	public static String bottomAdsClickUrl;

	public static synchronized Ads getInstance() {
		if (instance == null)
			instance = new Ads();
		return instance;
	}

	// The ad service's client fetched a new ad on a timer; with no ad service there is nothing to fetch.
	public void startTimer() {
	}

	public void stopTimer() {
	}
}
