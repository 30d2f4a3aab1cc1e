package jaldeVan;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

import obdanex.bubblebreaker.Defaultdata;

/**
 * Sends a player's score to the score server, with the country of the device's locale.
 */
public class ScoreSubmission {

	public void submitScore(String userName, int pid, int score) {
		// Only the name and the country are URL-encoded, since pid and score are numbers. A
		// failure is printed and dropped, so the caller never learns whether the score arrived.
		try (InputStream in = new URL(Defaultdata.serverUrl + "submit?name=" + URLEncoder.encode(userName, "UTF-8")
				+ "&pid=" + pid + "&score=" + score + "&country="
				+ URLEncoder.encode(Locale.getDefault().getCountry(), "UTF-8")).openStream()) {
			// Opening the answer sends the score; its text is not needed.
		} catch (Exception e) {
			System.out.println("ScoreSubmission: " + e);
		}
	}
}
