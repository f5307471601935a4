package com.onesignal;

/** Stand-in for OneSignal's opened-notification result; the stand-in sends none. */
public class OSNotificationOpenedResult {
}
