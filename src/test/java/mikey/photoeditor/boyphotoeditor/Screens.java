/*
 * Walks the app as a user would: each call pops the last intent a screen started and builds the
 * named activity from that very intent, so extras arrive as the app sent them.
 */
package mikey.photoeditor.boyphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Follows the app from screen to screen by the intents it starts. */
final class Screens {

	/** Builds the activity that from started last, from the very intent it started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The cast is unchecked, so a caller expecting the wrong type gets a ClassCastException on
		// assignment.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The launcher activity of the manifest, shown until it moves on. */
	static SplashActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		// Two seconds of main looper time fire the splash's delayed start of MainActivity.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return splash;
	}
}
