/*
 * Presses Back on the main menu and checks the dialog that appears. Below a total of 10000 it asks
 * whether to exit, with Exit, Stay and Rate it. At a total of 10000 it asks whether to submit,
 * with Submit Score, Exit and Resume. The same three button ids carry different labels in the two
 * dialogs, so each click also checks the label.
 */
package obdanex.bubblebreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

	@Test
	public void underTenThousandExitStayOrRate() {
		Player player = Player.launch();
		Dialog dialog = backOnTheMenu(player, "Do you want to exit?");
		// Stay only closes the dialog. The activity keeps running, so Back can raise the dialog
		// again on the same launch.
		assertEquals("Stay", click(dialog, R.id.Button02));
		assertFalse(dialog.isShowing());
		assertFalse(player.start.isFinishing());

		dialog = backOnTheMenu(player, "Do you want to exit?");
		assertEquals("Rate it", click(dialog, R.id.Button03));
		// Rate it opens the store page and also finishes Start.
		Intent rate = shadowOf(player.start).getNextStartedActivity();
		assertEquals(Defaultdata.RateUrl, rate.getDataString());
		assertTrue(player.start.isFinishing());

		// Start is already finishing after Rate it, so a fresh launch is needed to test Exit.
		player = Player.launch();
		assertEquals("Exit", click(backOnTheMenu(player, "Do you want to exit?"), R.id.Button01));
		assertTrue(player.start.isFinishing());
	}

	@Test
	public void fromTenThousandSubmitExitOrResume() {
		Player player = Player.launch();
		// A total of 10000 swaps the exit question for the submit one.
		GameView.totalscore = 10000;
		Dialog dialog = backOnTheMenu(player, "Do you want to submit your score?");
		assertEquals("Resume", click(dialog, R.id.Button03));
		assertFalse(dialog.isShowing());
		assertFalse(player.start.isFinishing());

		assertEquals("Submit Score", click(backOnTheMenu(player, "Do you want to submit your score?"), R.id.Button01));
		// Submit Score starts the UserName activity and leaves Start running.
		assertEquals(UserName.class.getName(), shadowOf(player.start).getNextStartedActivity().getComponent().getClassName());
		assertFalse(player.start.isFinishing());

		assertEquals("Exit", click(backOnTheMenu(player, "Do you want to submit your score?"), R.id.Button02));
		assertTrue(player.start.isFinishing());
	}

	/**
	 * Takes the newest dialog after Back and checks that it is showing and asks the given
	 * question.
	 */
	static Dialog backOnTheMenu(Player player, String question) {
		player.key(KeyEvent.KEYCODE_BACK);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(question, ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
		return dialog;
	}

	/** Clicks a button of the dialog and gives its word. */
	static String click(Dialog dialog, int id) {
		Button button = (Button) dialog.findViewById(id);
		button.performClick();
		return button.getText().toString();
	}
}
