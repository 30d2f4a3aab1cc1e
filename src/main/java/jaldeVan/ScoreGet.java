package jaldeVan;

import java.io.InputStream;
import java.net.URL;

import obdanex.bubblebreaker.Defaultdata;

/**
 * Asks the score server for a game's best scores of a period ("day", "month" or "year") and has
 * XMLParser read them.
 */
public class ScoreGet {

	/**
	 * period, pid and rows go into the query as given, so they should be plain values such as
	 * "day", "1" and "10".
	 */
	public void getScore(String period, String pid, String rows) {
		try (InputStream in = new URL(Defaultdata.serverUrl + "scores?period=" + period + "&pid=" + pid
				+ "&rows=" + rows).openStream()) {
			XMLParser.parse(in);
		} catch (Exception e) {
			// No answer gives an empty list: the tab shows its header row alone.
			System.out.println("ScoreGet: " + e);
			XMLParser.Arrlen = 0;
		}
	}
}
