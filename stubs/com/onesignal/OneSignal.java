package com.onesignal;

import android.content.Context;

/** Stand-in for OneSignal's push notifications: nothing is registered and no notification comes. */
public final class OneSignal {
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
    }
}
