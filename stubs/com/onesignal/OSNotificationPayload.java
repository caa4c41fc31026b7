// Stand-in for OneSignal's notification payload (not rebuilt here).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
