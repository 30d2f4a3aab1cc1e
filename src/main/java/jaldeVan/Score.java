/*
 * Hosts the high-score screen as a tab host with four tabs, one each for Localtop, Daytop,
 * Monthtop and Yeartop, plus a bottom ad banner. fetchAdd shows Ads.bottomImage when it is
 * present, or a bundled image otherwise. It then starts a Timer that every 10 seconds starts a
 * short background thread, which posts doUpdateAds to the UI-thread handler to refresh the banner.
 * isDBottomTarget is set with each refresh and decides which link BottomAdsClick opens. onDestroy
 * cancels the timer.
 */
package jaldeVan;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;

import com.heyzap.sdk.R;

import java.util.Timer;
import java.util.TimerTask;

import obdanex.bubblebreaker.Ads;
import obdanex.bubblebreaker.Defaultdata;
import obdanex.bubblebreaker.Mainpage;

public class Score extends TabActivity {
	TabHost tabHost;
	Intent result;
	ImageView imgAdsTop,imgAdsBottom;
	WebView mwebView;
	
	Timer myTimer;
	/**
	 * Created with the activity on the UI thread, so Runnables posted to it may change views.
	 */
	private Handler handler = new Handler();
	
	String defaultUrl = Defaultdata.defaultUrl;
	boolean isDBottomTarget = false;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);
		Mainpage.highscoreclick = false;
		Resources res = getResources(); // Resource object to get Drawables
		tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Reusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

		intent = new Intent().setClass(this, Localtop.class); 
		spec = tabHost
				.newTabSpec("1st")
				.setIndicator(" Local Top",
						res.getDrawable(R.drawable.ic_tab_artists))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, Daytop.class);
		spec = tabHost.newTabSpec("2nd")
				.setIndicator("Day's Top",
						res.getDrawable(R.drawable.ic_tab_artists))
				.setContent(intent);
		tabHost.addTab(spec);
	
		
		intent = new Intent().setClass(this, Monthtop.class);
		spec = tabHost.newTabSpec("3rd").setIndicator("Month's Top",
				res.getDrawable(R.drawable.ic_tab_artists)).setContent(intent);
		tabHost.addTab(spec);
		
		intent = new Intent().setClass(this, Yeartop.class);
		spec = tabHost.newTabSpec("4th")
				.setIndicator(" Year's Top",
						res.getDrawable(R.drawable.ic_tab_artists))
				.setContent(intent);
		tabHost.addTab(spec);

		
		fetchAdd();
	}

	

	private void fetchAdd(){
		
		mwebView = (WebView)findViewById(R.id.webView1);
	     // Copies the WebView's default user agent string into the static Ads.AppUserAgent.
	     Ads.AppUserAgent = mwebView.getSettings().getUserAgentString();
		
		imgAdsBottom = (ImageView)findViewById(R.id.bottomAds);
		// A downloaded banner marks the ad's own link as the click target; the bundled image falls
		// back to defaultUrl.
		if(Ads.bottomImage != null){
			isDBottomTarget = true;
			imgAdsBottom.setImageBitmap(Ads.bottomImage);
		}else{
			imgAdsBottom.setImageResource(R.drawable.addimagebottom);
			isDBottomTarget = false;
		}

		
		runNewTimer();
	}
	
	/**
	 * Takes the clicked View, the form Android uses for layout onClick handlers. It opens
	 * Ads.bottomAdsClickUrl only while a downloaded image is shown, and defaultUrl otherwise.
	 */
	public void BottomAdsClick(View view){
		if(!isDBottomTarget){
			Intent viewIntent = new Intent("android.intent.action.VIEW",
		    		Uri.parse(defaultUrl));
			startActivity(viewIntent);
		}else{
			Intent viewIntent = new Intent("android.intent.action.VIEW",
		    		Uri.parse(Ads.bottomAdsClickUrl));
			startActivity(viewIntent);
		}
	}
	
	
	

	public void runNewTimer(){
		myTimer = new Timer();
		// The first run has delay 0 and later runs follow every 10000 ms, all on the Timer's own
		// thread rather than the UI thread.
		myTimer.schedule(new TimerTask() {			
			@Override
			public void run() {
				MainProcessing();
			}
		}, 0, 10000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The banner timer ends with the screen.
		myTimer.cancel();
	}
	

	private Runnable doBackGroundProcessing = new Runnable() {
		public void run() {
			backgroundThreadProcessing();
		}

	};

	
	private void MainProcessing() {
		// Each tick starts a new named thread, which only hands the work on to the handler.
		Thread thread = new Thread(null, doBackGroundProcessing, "Background");
		thread.start();
	}

	
	private void backgroundThreadProcessing() {
		System.out.println("timermethod ");		
		// Views may only be changed on the UI thread, so the banner update is posted to handler
		// instead of done here.
		handler.post(doUpdateAds);
	}

	private Runnable doUpdateAds = new Runnable() {
		public void run() {
			
			// Repeats the choice made in fetchAdd, so the banner picks up an image that arrives
			// after the screen has opened and keeps isDBottomTarget in step with it.
			if(Ads.bottomImage != null){
				isDBottomTarget = true;
				imgAdsBottom.setImageBitmap(Ads.bottomImage);
			}else{
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isDBottomTarget = false;
			}
			
		}
	};
	
	
	
}
