// Stand-in for OneSignal's notification action (not rebuilt here).
package com.onesignal;

public class OSNotificationAction {
    public ActionType actionType = ActionType.Opened;

    public enum ActionType {
        Opened, ActionTaken
    }
}
