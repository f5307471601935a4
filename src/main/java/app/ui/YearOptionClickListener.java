/*
 * Handles a dialog press one of two ways chosen by kind. With kind 0 the argument is a
 * WelcomeFragment and the one-year subscription product is queried. With any other kind the
 * argument is preferences, and the display option is set to 3 in both AdsInitializer.languageMode
 * and "showOption". Unlike the settings listener's matching branch, no label is updated here.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.adapter.AdsInitializer;

import com.obtarel.zulubible.WelcomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class YearOptionClickListener implements DialogInterface.OnClickListener{

    public final int kind;
    public final Object argument;

    public YearOptionClickListener(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                WelcomeFragment fragment = (WelcomeFragment) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.queryProductDetails("one-year-subscription", "one_year_subscription");
                break;
            }
            default: {
                SharedPreferences sharedPref = (SharedPreferences) argument;
                Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
                // The static field changes the option for the running app at once. The preference
                // keeps it for later launches.
                AdsInitializer.languageMode = 3;
                sharedPref.edit().putInt("showOption", 3).apply();
                break;
            }
        }
    }

}
