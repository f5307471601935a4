package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform's ConsentInformation: there is no consent service, so
 * an update succeeds at once and ads may be requested.
 */
public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        // Fixed true; the real one is true only once consent is obtained or not required.
        return true;
    }
}
