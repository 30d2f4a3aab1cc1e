/*
 * Score submission screen: shows the current total score. On submit, it cleans the entered name
 * and sends it with the score and a game id on a background thread, then resets the total and
 * closes at once.
 */
package obdanex.bubblebreaker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import jaldeVan.Dbhandler;
import jaldeVan.ScoreSubmission;

public class UserName extends Activity {

	public static String userName;
	public static int score_ = 0;
	public static boolean closeFruit = false;
	EditText name, country;
	Button submit;

	ScoreSubmission scoresubObj;
	Dbhandler dbhandlerObj;
	int pid;
	TextView txtView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custom_enter_name);

		closeFruit = false;

		scoresubObj = new ScoreSubmission();
		dbhandlerObj = new Dbhandler(this);

		name = (EditText) findViewById(R.id.enterName);
		submit = (Button) findViewById(R.id.submitButton);
		txtView = (TextView) findViewById(R.id.tv02);

		score_ = GameView.totalscore;
		txtView.setText(Integer.toString(score_));

	}

	public void submit_name(View v) {
		threadSubmit();
		// The submission uses score_ copied in onCreate, so clearing the total here does not
		// change what is sent.
		GameView.totalscore=0;
		finish();
	}

	public void threadSubmit() {
		// The catch covers only creating and starting the thread; errors in submitProcess occur on
		// the new thread.
		try {
			new Thread(new Runnable() {
				public void run() {
					synchronized (this) {
						submitProcess();

					}
				}
			}).start();

		} catch (Exception ex) {
			System.out.println("Tinvokeapp: Exception Found = " + ex);
		}
	}

	public void submitProcess() {

		pid = Integer.parseInt(Defaultdata.pid_game);
		
		// Trimmed, empty becomes "NA", cut to 10 characters, spaces become underscores; "  big fan
		// " becomes "big_fan".
		userName = name.getText().toString().trim();
		if(userName.length() ==0){
			userName="NA";
		}
		if(userName.length() > 10) {
			userName = userName.substring(0,10);
		}
		userName = userName.replace(" ", "_");
		
		dbhandlerObj.insert_Details();

		scoresubObj.submitScore(userName, pid, score_);
		
	}

}
