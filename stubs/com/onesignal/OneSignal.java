// Stand-in for the OneSignal push SDK (not rebuilt here): init() keeps the two handlers in
// receivedHandler and openedHandler, where the push service's part hands them a notification.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static NotificationReceivedHandler receivedHandler;
    public static NotificationOpenedHandler openedHandler;

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationReceivedHandler received;
        private NotificationOpenedHandler opened;

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        /**
         * Ignored here, while in the real SDK true prompts the user for location permission.
         */
        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        public void init() {
            receivedHandler = received;
            openedHandler = opened;
        }
    }
}
