/*
 * Sets up the process at start-up. It stores the singleton, installs MultiDex, starts Fabric with
 * Answers and Crashlytics, and initializes OneSignal with two handlers. Both handlers read
 * "customkey" from the notification's additional data, defaulting to "none". On receipt, a key
 * starting with "Url" or "url" names a package after its last hyphen, and the notification is
 * cancelled if that package is installed. On open, the same kind of key opens the store page, a
 * "Web"/"web" key opens a URL, and any other key or failure launches SplashActivity.
 */
package mikey.photoeditor.boyphotoeditor;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import org.json.JSONObject;

public class MyApplication extends Application {


	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that getInstance returns this object to any code that runs later.
		mInstance = this;
		MultiDex.install(this);
		Fabric.with(this, new Answers(),new Crashlytics());
		OneSignal.startInit(this).setNotificationReceivedHandler(new NotificationDataReceivedHandler())
		.setNotificationOpenedHandler(new NotificationDataOpenedHandler())
		.autoPromptLocation(true).init();

	}

	private class NotificationDataReceivedHandler implements OneSignal.NotificationReceivedHandler {
		@Override
		public void notificationReceived(OSNotification notification) {
			JSONObject data = notification.payload.additionalData;
			String customKey  = "none";

			if (data != null) {
				customKey = data.optString("customkey", "none");
			}
			if(customKey.startsWith("Url") || customKey.startsWith("url")) {
				// For "url-com.example.app", lastIndexOf("-")+1 gives "com.example.app". With no
				// hyphen, lastIndexOf returns -1 and the whole key is used.
				String packname=customKey.substring(customKey.lastIndexOf("-")+1,customKey.length());
				if (isAppInstalled(MyApplication.this, packname))
					cancelNotification(MyApplication.this, notification.androidNotificationId);
			}

		}
	}
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// Flag 0 asks for no extra data; only whether NameNotFoundException is thrown matters.
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void cancelNotification(Context ctx, int notifyId) {
		NotificationManager nMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

		// Removes the shown notification with the id OneSignal reported.
		nMgr.cancel(notifyId);
	}

	private class NotificationDataOpenedHandler implements OneSignal.NotificationOpenedHandler {
		// This fires when a notification is opened by tapping on it.
		@Override
		public void notificationOpened(OSNotificationOpenResult result) {
			OSNotificationAction.ActionType actionType = result.action.actionType;

			JSONObject data = result.notification.payload.additionalData;
			String customKey = "none";

			if (data != null) {
				customKey = data.optString("customkey", "none");
			}

			try {
				if (customKey.startsWith("Url") || customKey.startsWith("url")) {
					String packname = customKey.substring(customKey.lastIndexOf("-") + 1, customKey.length());
					Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packname);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					// NEW_TASK is required because startActivity is called from the Application
					// context, not from an activity.
					goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(MyApplication.this.getApplicationContext(), "Please Install Google Play Store!", Toast.LENGTH_LONG).show();
					}

				}

				else if (customKey.startsWith("Web") || customKey.startsWith("web")) {
					try {
						String url=customKey.substring(4,customKey.length());
						url=url.trim();
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						startActivity(browserIntent);
					} catch (Exception e) {
					}
				}
				else {
					Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(intent);
				}
			} catch (Exception e) {
				// Concatenating with "" prints a null message as "null". The handler then falls
				// back to the splash screen.
				Toast.makeText(MyApplication.this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
				Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
			}
		}
	}

	private static MyApplication mInstance;

	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized MyApplication getInstance() {
		return mInstance;
	}

}
