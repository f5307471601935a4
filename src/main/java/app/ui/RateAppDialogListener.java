/*
 * Dialog button handler that stores false under "rateApp" in shared preferences and then starts
 * the intent it was given, using the fragment's context.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obtarel.zulubible.VersesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final VersesFragment fragment;
    public final SharedPreferences sharedPref;
    public final Intent intent;

    public RateAppDialogListener(SharedPreferences sharedPref, VersesFragment fragment, Intent intent) {
        this.sharedPref = sharedPref;
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(intent, "$intent4");
        // apply() writes to disk asynchronously, but the in-memory preference is updated before
        // the activity starts.
        sharedPref.edit().putBoolean("rateApp", false).apply();
        // getContext() is null when the fragment is detached; the preference is still saved, but
        // no activity is started.
        Context context = fragment.getContext();
        if (context != null) {
            context.startActivity(intent);
        }
    }
}
