/*
 * Main activity: sets up a full-screen, always-on window, restores level and total score from
 * private preferences, and fills public static strings and typefaces. A banner refreshes every ten
 * seconds: a Timer fires, a new thread posts doUpdateAds to a main-thread Handler, and that
 * runnable swaps the ImageView. onKeyDown navigates through static flags in Mainpage and GameView
 * and saves state on every key; exit stops the ad timer, saves, frees shared GameView bitmaps and
 * finishes.
 */
package obdanex.bubblebreaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class Start extends Activity {

	ImageView imgAdsBottom;
	boolean isDBottomTarget = false;
	boolean infoclicked = false;
	Ads objAds = Ads.getInstance();
	/**
	 * Both level fields start from the saved level; saveState keeps whichever is higher.
	 */
	public static int maingamelevel = 1;
	AudioManager audio;
	Timer myTimer;
	public static boolean backbuttonpressed = false;
	public static String ScoreText, LevelText, TargetText, TotalScore,
			HelpText, Help;
	public static int gameLevel;
	public static int PrevTotalScore = 0;
	int ScreenWidth;
	public static boolean homeispaused=false;
	public static Typeface resulttext, Boldresulttext;
	WebView mwebView;
	String defaultUrl=Defaultdata.defaultUrl;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		imgAdsBottom = (ImageView) findViewById(R.id.bottomads);
		mwebView = (WebView) findViewById(R.id.webView1);
		Ads.AppUserAgent = mwebView.getSettings().getUserAgentString();
		getState();
		loadAds();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ScreenWidth = metrics.widthPixels;
		ScoreText = getString(R.string.Score);
		TargetText = getString(R.string.Target);
		LevelText = getString(R.string.Level);
		TotalScore = getString(R.string.TotalScore);
		HelpText = getString(R.string.HelpText);
		Help = getString(R.string.Help);
		resulttext = Typeface.createFromAsset(getAssets(),
				"DroidSerif-Regular.ttf");
		Boldresulttext = Typeface.createFromAsset(getAssets(),
				"DroidSerif-BoldItalic.ttf");
	}

	/**
	 * Values are stored as strings and parsed back; a missing key leaves the static default in
	 * place.
	 */
	public void getState() {
		SharedPreferences settings = getPreferences(MODE_PRIVATE);

		if (settings.contains("currentLevel")) {
			Start.gameLevel = Integer.parseInt(settings.getString(
					"currentLevel", null));

			Start.maingamelevel = Integer.parseInt(settings.getString(
					"currentLevel", null));
		}
		if (settings.contains("TotalScore")) {

			Start.PrevTotalScore = Integer.parseInt(settings.getString(
					"TotalScore", null));
			GameView.totalscore = PrevTotalScore;
		}
	}

	public void saveState() {
		SharedPreferences settings;
		SharedPreferences.Editor editor;

		// Stores the greater level: gameLevel 5 with maingamelevel 3 saves "5", and 3 with 5 also
		// saves "5".
		if (Start.gameLevel > Start.maingamelevel) {
			settings = getPreferences(MODE_PRIVATE);
			editor = settings.edit();
			editor.putString("currentLevel", String.valueOf(Start.gameLevel));
			editor.commit();
		} else {
			settings = getPreferences(MODE_PRIVATE);
			editor = settings.edit();
			editor.putString("currentLevel", String.valueOf(Start.maingamelevel));
			editor.commit();

		}

		settings = getPreferences(MODE_PRIVATE);
		editor = settings.edit();
		editor.putString("TotalScore", String.valueOf(GameView.totalscore));
		editor.commit();
	}

	/**
	 * isDBottomTarget records whether the downloaded banner or the bundled placeholder is shown,
	 * so BottomAdsClick opens the matching link.
	 */
	public void loadAds() {
		if (Ads.bottomImage != null) {
			isDBottomTarget = true;
			imgAdsBottom.setImageBitmap(Ads.bottomImage);
		}

		else {
			imgAdsBottom.setImageResource(R.drawable.addimagebottom);
			isDBottomTarget = false;
		}

		try {
			runNewTimer();

		} catch (Exception e) {

		}

	}

	/**
	 * Fires at once, then every 10000 ms on the Timer's own thread; onDestroy cancels it.
	 */
	public void runNewTimer() {
		myTimer = new Timer();
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				MainProcessing();
			}
		}, 0, 10000);

	}

	/**
	 * Opens defaultUrl for the placeholder, otherwise the downloaded banner's click URL.
	 */
	public void BottomAdsClick(View v) {

		if (!isDBottomTarget) {
			Intent Bottom = new Intent(Intent.ACTION_VIEW, Uri.parse(defaultUrl));
			startActivity(Bottom);
		}

		else {
			Intent Bottom = new Intent(Intent.ACTION_VIEW,
					Uri.parse(Ads.bottomAdsClickUrl));
			startActivity(Bottom);
		}

	}

	/**
	 * Each tick starts a new thread that only posts doUpdateAds, so the view itself changes on the
	 * Handler's thread.
	 */
	private void MainProcessing() {
		Thread thread = new Thread(null, doBackGroundProcessing, "Background");
		thread.start();

	}

	private void backgroundThreadProcessing() {
		handler.post(doUpdateAds);
	}

	/**
	 * Built during activity construction, so it is bound to the main looper and doUpdateAds may
	 * touch views.
	 */
	private Handler handler = new Handler();

	// Create runnable for posting
	private Runnable doUpdateAds = new Runnable() {
		public void run() {

			if (Ads.bottomImage != null) {
				isDBottomTarget = true;
				imgAdsBottom.setImageBitmap(Ads.bottomImage);

			} else {
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isDBottomTarget = false;
			}

		}
	};
	private Runnable doBackGroundProcessing = new Runnable() {
		public void run() {
			backgroundThreadProcessing();
		}
	};

	/**
	 * Handles every key, not only back, and always returns true, so no key reaches default
	 * handling and saveState runs on each press, volume keys included.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		saveState();

		System.out.println("backbuttonclicked");

		// Whatever the key, only the first set flag among about, help, high score and main menu
		// popup is cleared per press.
		if (Mainpage.aboutclick) {
			Mainpage.aboutclick = false;
		}

		else if (Mainpage.helpclick) {
			Mainpage.helpclick = false;
		}

		else if (Mainpage.highscoreclick) {
			Mainpage.highscoreclick = false;
		}

		else if (Mainpage.isMainMenuPopup) {
			Mainpage.isMainMenuPopup = false;
			
		}

		else if (GameView.main) {

			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& event.getRepeatCount() == 0) {
				final Dialog dialog = new Dialog(this);
				// Below 10000 points the buttons are exit, stay and exit-then-rate, with the score
				// in the title only above zero; from 10000 a submit layout offers submit, exit and
				// stay.
				if (GameView.totalscore < 10000) {
					dialog.setContentView(R.layout.custom);
					if (GameView.totalscore > 0)
						dialog.setTitle(getString(R.string.YourScore)
								+ GameView.totalscore);

					dialog.setCancelable(false);

					final TextView text = (TextView) dialog
							.findViewById(R.id.textView);
					text.setText(R.string.WantExit);
					Button button1 = (Button) dialog.findViewById(R.id.Button01);
					button1.getBackground().setAlpha(140);
					button1.setWidth(ScreenWidth / 5);

					Button button2 = (Button) dialog.findViewById(R.id.Button02);
					button2.getBackground().setAlpha(140);
					button2.setWidth(ScreenWidth / 5);

					Button button3 = (Button) dialog.findViewById(R.id.Button03);
					button3.getBackground().setAlpha(140);
					button3.setWidth(ScreenWidth / 5);

					button1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							exit();
							dialog.cancel();
							dialog.dismiss();
						}
					});
					button2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.cancel();
							dialog.dismiss();
						}
					});
					button3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							exit();
							dialog.cancel();
							dialog.dismiss();
							Intent l = new Intent(Intent.ACTION_VIEW,
									Uri.parse(Defaultdata.RateUrl));
							startActivity(l);

						}
					});
				} else {  
					dialog.setContentView(R.layout.custom_submit);
					dialog.setTitle(getString(R.string.YourScore) + GameView.totalscore);
					dialog.setCancelable(false);
					final TextView text = (TextView) dialog
							.findViewById(R.id.textView);
					text.setText(R.string.WantSumbitScore);
					Button button1 = (Button) dialog.findViewById(R.id.Button01);
					button1.setWidth(ScreenWidth / 3);
					Button button2 = (Button) dialog.findViewById(R.id.Button02);
					button2.setWidth(ScreenWidth / 3);
					Button button3 = (Button) dialog.findViewById(R.id.Button03);
					button3.setWidth(ScreenWidth / 3);
					button1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.cancel();
							dialog.dismiss();
							// Opens the submission screen and, unlike the exit buttons, leaves
							// this activity open.
							Intent ss = new Intent(Start.this, UserName.class);
							startActivity(ss);
						}
					});
					button2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							exit();
							dialog.cancel();
							dialog.dismiss();
						}
					});
					button3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.cancel();
							dialog.dismiss();
						}
					});
				}
				dialog.show();
			}
		} else {

			// With the level page closed, back sets backbuttonpressed and volume keys change the
			// music volume; other keys do nothing.
			if (!GameView.isLevelPageOpen) {

				if ((keyCode == KeyEvent.KEYCODE_BACK)
						&& event.getRepeatCount() == 0) {
					
					
				// True unless both the completed and failed flags are set.
				if (!GameView.islevelcompleted || !GameView.islevelfailed) {
						backbuttonpressed = true;
					}
					if (GameView.isLevelPageOpen) {
						GameView.main = true;
						GameView.isLevelPageOpen = false;
					}
				}
				if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
					audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
							AudioManager.ADJUST_RAISE,
							AudioManager.FLAG_SHOW_UI);

				}
				if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

					audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
							AudioManager.ADJUST_LOWER,
							AudioManager.FLAG_SHOW_UI);

				}
			} else {
				// On the level page any key returns to the main screen.
				if (GameView.isLevelPageOpen) {
					GameView.main = true;
					GameView.isLevelPageOpen = false;
				}

			}
		}
		return true;

	}

	/**
	 * Stops the ad timer before saving and freeing the shared bitmaps.
	 */
	private void exit() {
		objAds.stopTimer();
		saveState();
		try {
			this.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
			System.out.println("error");
		}
		recyclebitmap();
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The ad timer runs only while the activity is in the foreground; onResume restarts it.
		objAds.stopTimer();

	}

	@Override
	protected void onResume() {
		super.onResume();
		objAds.startTimer();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The banner timer ends with the activity.
		myTimer.cancel();
	}

	/**
	 * Frees the native memory of bitmaps held in static GameView fields; code that draws them
	 * afterwards needs them loaded again.
	 */
	public void recyclebitmap() {

		GameView.animationimage.recycle();
		GameView.animationimage = null;
		GameView.number.recycle();
		GameView.number = null;
		GameView.resultimage.recycle();
		GameView.resultimage = null;
		GameView.replay.recycle();
		GameView.replay = null;
		GameView.next.recycle();
		GameView.next = null;
		GameView.home.recycle();
		GameView.backgroundm.recycle();
		GameView.backgroundm = null;
		GameView.abouttext.recycle();
		GameView.abouttext = null;

	}
}
