/*
 * Robolectric tests of the push handlers MyApplication registers. withKey builds notification 7
 * with an optional customkey. The received handler cancels it once the named app is installed, and
 * the opened handler starts a store page, a web address or SplashActivity.
 */
package mikey.photoeditor.boyphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Notifications handed to the handlers that MyApplication gave the push stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	Application app = RuntimeEnvironment.getApplication();

	static OSNotification withKey(String customkey) throws Exception {
		OSNotification notification = new OSNotification();
		notification.androidNotificationId = 7;
		if (customkey != null) {
			// A null key leaves additionalData null, the case with no custom data.
			notification.payload.additionalData = new JSONObject().put("customkey", customkey);
		}
		return notification;
	}

	Intent opened(String customkey) throws Exception {
		OSNotificationOpenResult result = new OSNotificationOpenResult();
		result.notification = withKey(customkey);
		OneSignal.openedHandler.notificationOpened(result);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void receivedStoreLinkCancelsNotificationOnlyWhenAppIsInstalled() throws Exception {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting notification 7 first lets a cancel show up as an empty manager.
		manager.notify(7, new Notification());
		OneSignal.receivedHandler.notificationReceived(withKey("url-com.example.game"));
		// The named package is not installed yet, so the notification stays.
		assertEquals(1, shadowOf(manager).size());

		PackageInfo game = new PackageInfo();
		game.packageName = "com.example.game";
		game.applicationInfo = new ApplicationInfo();
		game.applicationInfo.packageName = game.packageName;
		// Once the package is installed, the same key cancels notification 7.
		shadowOf(app.getPackageManager()).installPackage(game);
		OneSignal.receivedHandler.notificationReceived(withKey("url-com.example.game"));
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void openedNotificationOpensStorePageAddressOrSplash() throws Exception {
		Intent store = opened("url-com.example.game");
		// A url- key becomes the Play Store details address of the package after the prefix.
		assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.game"), store.getData());
		// NEW_TASK is needed to start an activity from the application context.
		assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// A web- key opens the address after the prefix as given.
		assertEquals(Uri.parse("https://example.com/news"), opened("web-https://example.com/news").getData());
		assertEquals(SplashActivity.class.getName(), opened(null).getComponent().getClassName());
	}

	@Test
	public void storePageThatNothingOpensShowsToast() throws Exception {
		// Now startActivity throws when no activity can take the intent, so the handler falls back
		// to a toast and nothing is recorded.
		shadowOf(app).checkActivities(true);
		assertNull(opened("url-com.example.game"));
		assertEquals("Please Install Google Play Store!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void getInstanceIsTheRunningApplication() {
		assertSame(app, MyApplication.getInstance());
	}
}
