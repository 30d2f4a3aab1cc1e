/*
 * Runs a ScoreServer on loopback for each test and sends the game's score traffic to it through
 * Defaultdata.serverUrl. A saved total is entered through the main menu's Back dialog, then the
 * name screen, and must reach both the local database and the server's day list. Names are
 * trimmed, cut to ten characters and have spaces turned into underscores, and a blank name becomes
 * NA.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import jaldeVan.Dbhandler;
import jaldeVan.ScoreGet;
import jaldeVan.XMLParser;
import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class SubmitScoreTest {

	ScoreServer server;

	@Before
	public void startTheScoreServer() throws Exception {
		server = new ScoreServer();
		// Must run before any activity starts, so that submissions and ScoreGet reach this server.
		Defaultdata.serverUrl = server.url();
	}

	@After
	public void stopTheScoreServer() {
		server.stop();
	}

	@Test
	public void aScoreOfTenThousandIsSubmittedLocallyAndToTheServer() throws Exception {
		// Saves a total of 15000 in the Start preferences before launch; the name screen showing
		// 15000 proves the launch loaded it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Start", Context.MODE_PRIVATE).edit()
				.putString("TotalScore", "15000").commit();
		Player player = Player.launch();
		// Back on the main menu opens a dialog whose Button01 starts the name screen, and that
		// intent is handed on to build UserName.
		player.key(KeyEvent.KEYCODE_BACK);
		ShadowDialog.getLatestDialog().findViewById(R.id.Button01).performClick();
		Intent intent = shadowOf(player.start).getNextStartedActivity();

		UserName userName = Robolectric.buildActivity(UserName.class, intent).setup().get();
		assertEquals("15000", ((TextView) userName.findViewById(R.id.tv02)).getText().toString());
		submit(userName, "Ann Lee", 1);
		// A successful submit resets the running total to zero.
		assertEquals(0, GameView.totalscore);

		new Dbhandler(userName).GetRecordFromDb();
		// The local record stores the name with its space replaced: "Ann Lee" becomes "Ann_Lee".
		assertEquals(Arrays.asList("Ann_Lee", "15000"), Dbhandler.localScoreList);
		assertEquals("Ann_Lee", XMLParser.objScore[0].GetName());
		assertEquals("15000", XMLParser.objScore[0].GetScore());
		assertEquals("US", XMLParser.objScore[0].GetCountry());
	}

	@Test
	public void anEmptyNameIsNAALongOneIsCutAndSpacesBecomeUnderscores() throws Exception {
		GameView.totalscore = 20000;
		// Trimming comes first: "  Bo Di Ka Lu Mo " trims to "Bo Di Ka Lu Mo" and is cut to "Bo Di
		// Ka L", giving "Bo_Di_Ka_L". If underscores came first, the result would start with "__".
		submit(Robolectric.buildActivity(UserName.class).setup().get(), "  Bo Di Ka Lu Mo ", 1);
		GameView.totalscore = 10000;
		submit(Robolectric.buildActivity(UserName.class).setup().get(), "   ", 2);

		// The server lists the day's scores highest first, so the 20000 entry comes before the
		// 10000 one.
		assertEquals("Bo_Di_Ka_L", XMLParser.objScore[0].GetName());
		assertEquals("NA", XMLParser.objScore[1].GetName());
		new Dbhandler(RuntimeEnvironment.getApplication()).GetRecordFromDb();
		assertEquals(Arrays.asList("Bo_Di_Ka_L", "20000", "NA", "10000"), Dbhandler.localScoreList);
	}

	/** Submits a name, then waits until the server lists that many of the day's scores. */
	static void submit(UserName userName, String name, int scores) throws InterruptedException {
		((EditText) userName.findViewById(R.id.enterName)).setText(name);
		userName.findViewById(R.id.submitButton).performClick();
		// Tries up to 100 times, 50 ms apart, and returns quietly if it runs out of tries; the
		// caller's assertions then report the missing score.
		for (int i = 0; i < 100; i++, Thread.sleep(50)) {
			new ScoreGet().getScore("day", Defaultdata.pid_game, Defaultdata.score_row);
			// Arrlen counts the scores parsed from the last reply, which include earlier
			// submissions from the same server, so each call passes the running total it expects.
			if (XMLParser.Arrlen == scores)
				return;
		}
	}
}
