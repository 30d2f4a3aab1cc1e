/*
 * Starts a score server on loopback before each test, points Defaultdata.serverUrl at it and stops
 * it afterwards. The tests check the score screen's four tabs: the local top from Dbhandler and
 * the day, month and year tops fetched from the server. open starts a tab's activity from the
 * tab's intent. fetched waits for that tab's Loading dialog to close. table flattens the score
 * table into text so that a whole table can be compared in one assertion.
 */
package jaldeVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import obdanex.bubblebreaker.Defaultdata;
import obdanex.bubblebreaker.UserName;
import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {

	ScoreServer server;

	@Before
	public void startTheScoreServer() throws Exception {
		server = new ScoreServer();
		// ScoreGet and ScoreSubmission build every request URL from this static field, so it must
		// be set before anything is submitted or fetched.
		Defaultdata.serverUrl = server.url();
	}

	@After
	public void stopTheScoreServer() {
		server.stop();
	}

	@Test
	public void fourTabsShowTheLocalAndTheServersBestScores() throws Exception {
		// Only the tab host is taken here. The tabs' activities are built later by open, so they
		// read the scores stored below.
		TabHost tabs = Robolectric.buildActivity(Score.class).setup().get().getTabHost();
		store("Ann", 300);
		store("Bob", 900);
		// The score for game id 2 is left out of the expected rows below, so the server tabs list
		// only game 1's entries.
		new ScoreSubmission().submitScore("Cy", 1, 5000);
		new ScoreSubmission().submitScore("Di", 1, 7000);
		new ScoreSubmission().submitScore("Other_game", 2, 9000);

		// Local rows come highest first, Bob 900 before Ann 300, with no country column.
		assertEquals("NAME SCORE|Bob 900|Ann 300", table(open(tabs, "1st", "Local Top")));
		// All three server tabs expect the same two rows, since both submissions fall within the
		// day, month and year. The country is the default locale's, which ScoreSubmission sends.
		String expected = "NAME SCORE COUNTRY|Di 7000 US|Cy 5000 US";
		assertEquals(expected, fetched(open(tabs, "2nd", "Day's Top")));
		assertEquals(expected, fetched(open(tabs, "3rd", "Month's Top")));
		assertEquals(expected, fetched(open(tabs, "4th", "Year's Top")));
	}

	/** The tab's activity, started from the tab's intent as the tab host starts it. */
	@SuppressWarnings("unchecked")
	static Activity open(TabHost tabs, String tag, String label) throws Exception {
		// The spec is looked up by tag. Its label is compared after trimming, so spaces around the
		// indicator text do not matter.
		ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabs).getSpecByTag(tag));
		assertEquals(label, spec.getIndicatorLabel().trim());
		Intent intent = spec.getContentAsIntent();
		// The class named in the tab's intent is loaded by reflection and built with that intent.
		// The cast to Activity is unchecked, hence the suppression.
		return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
				.setup().get();
	}

	@Test
	public void localTopShowsAtMostTheTenBest() {
		// Twelve scores from 10 to 120 are stored. Only the ten highest, 120 down to 30, are
		// expected, so P1 and P2 must be dropped.
		for (int i = 1; i <= 12; i++)
			store("P" + i, i * 10);
		String table = table(Robolectric.buildActivity(Localtop.class).setup().get());
		assertEquals("NAME SCORE|P12 120|P11 110|P10 100|P9 90|P8 80|P7 70|P6 60|P5 50|P4 40|P3 30", table);
	}

	@Test
	public void withNoServerATabShowsItsHeaderAlone() throws Exception {
		// With the server stopped, ScoreGet's connection fails and it sets Arrlen to 0, so the tab
		// is left with its header row.
		server.stop();
		assertEquals("NAME SCORE COUNTRY", fetched(Robolectric.buildActivity(Daytop.class).setup().get()));
	}

	@Test
	public void theParserReadsEachEntryOrNone() throws Exception {
		// The entity &amp; must come out as a plain & in the name, and an empty country element as
		// an empty string.
		XMLParser.parse(new ByteArrayInputStream(("<scores><score><name>A&amp;B</name><value>50</value><country>FR</country></score>"
				+ "<score><name>C</name><value>20</value><country></country></score></scores>").getBytes("UTF-8")));
		assertEquals(2, XMLParser.Arrlen);
		assertEquals("A&B", XMLParser.objScore[0].GetName());
		assertEquals("50", XMLParser.objScore[0].GetScore());
		assertEquals("FR", XMLParser.objScore[0].GetCountry());
		assertEquals("", XMLParser.objScore[1].GetCountry());

		// A document with no score element sets Arrlen back to 0, replacing the two entries parsed
		// before.
		XMLParser.parse(new ByteArrayInputStream("<scores>\n</scores>".getBytes("UTF-8")));
		assertEquals(0, XMLParser.Arrlen);
	}

	/**
	 * The name and score are placed in UserName's static fields before insert_Details is called on
	 * a new Dbhandler.
	 */
	static void store(String name, int score) {
		UserName.userName = name;
		UserName.score_ = score;
		new Dbhandler(RuntimeEnvironment.getApplication()).insert_Details();
	}

	/** A score tab's table once its Loading dialog has closed. */
	static String fetched(Activity activity) throws InterruptedException {
		// The newest dialog is taken to be the tab's Loading dialog. Its message is checked so
		// that some other dialog is not waited on by mistake.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading. Please wait...", shadowOf(loading).getMessage().toString());
		// Runs at most 200 rounds. Each round sleeps 20 ms of real time, leaving the fetch time to
		// finish, then idles the main looper by 100 ms so that posted UI work runs. That caps the
		// wait at about 4 s of real time.
		for (int i = 0; i < 200 && loading.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// A dialog still showing after the loop means the fetch never ended, and the test fails
		// here rather than reading a half-built table.
		assertFalse(loading.isShowing());
		return table(activity);
	}

	/** The rows of a score table, cells split by a space, rows by '|'. */
	static String table(Activity activity) {
		TableLayout table = (TableLayout) activity.findViewById(com.heyzap.sdk.R.id.score_table);
		StringBuilder text = new StringBuilder();
		for (int r = 0; r < table.getChildCount(); r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			// A row's first cell gets '|' before it, except in row 0, and each later cell gets a
			// space. For example, a header NAME, SCORE followed by a row Bob, 900 gives "NAME
			// SCORE|Bob 900".
			for (int c = 0; c < row.getChildCount(); c++)
				text.append(c == 0 ? (r == 0 ? "" : "|") : " ").append(((TextView) row.getChildAt(c)).getText());
		}
		return text.toString();
	}
}
