/*
 * Shows the splash layout, then a main-looper callback posted with a 2000 ms delay starts
 * MainActivity.
 */
package mikey.photoeditor.boyphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Launcher screen: shows for two seconds, then opens MainActivity and closes.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				// Finishing keeps back from returning to the splash.
				finish();
			}
		}, 2000);
	}
}
