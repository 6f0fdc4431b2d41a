/*
 * Shows the splash layout and opens the home screen two seconds after each resume. The delayed
 * task is removed on pause, so leaving early cancels it, and returning restarts the full 2000 ms
 * wait.
 */
package com.sms.bestmessages.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.sms.bestmessages.R;

/**
 * Activity class to display splash screen.
 */
public class SplashScreen extends Activity {
	private Handler handler = new Handler();
	
	private Runnable openHomeTask = new OpenHomeRunnable(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(openHomeTask);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted on each resume; onPause removes it, so it never fires while the screen is paused.
		handler.postDelayed(openHomeTask, 2000);
	}
}
