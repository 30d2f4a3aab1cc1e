/*
 * Splash screen that advances a progress bar from a worker thread in 50 ms steps, then opens Start
 * and closes itself. The worker only sleeps and counts, and each update and the final switch are
 * posted through a Handler so the views change on the UI thread. Back opens an exit prompt; its
 * Yes ends the loop and marks the splash closed so Start is not launched.
 */
package obdanex.bubblebreaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

public class Splash extends Activity {

	private ProgressBar progressBar;
	private int progressStatus = 0;
	private Handler handler = new Handler();
	public boolean isClosed;

	/**
	 * Static, so the count carries into a later Splash in the same process, where the loop then
	 * ends after one step.
	 */
	private static int progress = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		isClosed = false;
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Saved so the replacement drawable keeps the size of the one it replaces.
		final Rect bounds = progressBar.getProgressDrawable().getBounds();
		progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress1));
		progressBar.getProgressDrawable().setBounds(bounds);
		thread();
		
	}
	
	public void thread()
	{
		new Thread(new Runnable() {
			public void run() {
				while (progressStatus < 100) {
					progressStatus = doSomeWork();

					// Update the progress bar
					handler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progressStatus);
						}
					});
				}
				handler.post(new Runnable() {
					public void run() {

						// Set by the prompt's Yes; without this check Start would open after the
						// user chose to exit.
						if (!isClosed) {
							Intent start = new Intent(Splash.this,
									Start.class);
							startActivity(start);
						}
						progressBar.setVisibility(View.INVISIBLE);
						finish();
					}
				});
			}

			private int doSomeWork() {
				try {
					// ---use Thread.sleep to simulate an long-running
					// ---task---
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}
				return ++progress;
			}
		}).start();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setMessage("Do you want to Exit? ");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							isClosed = true;
							// Reaching 100 ends the worker's loop after its current step.
							progressStatus=100;
							finish();
						}
					});
			alertbox.setNeutralButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});

			alertbox.show();
			return true;

		}

		return super.onKeyDown(keyCode, event);
	}

}
