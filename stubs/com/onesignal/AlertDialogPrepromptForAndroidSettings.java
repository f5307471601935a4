package com.onesignal;

/** Stand-in for OneSignal's settings pre-prompt: only its answer callback is used. */
public final class AlertDialogPrepromptForAndroidSettings {
    public interface Callback {
        void onAccept();

        void onDecline();
    }
}
