// Stand-in for OneSignal's notification (not rebuilt here).
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
    public int androidNotificationId;
}
