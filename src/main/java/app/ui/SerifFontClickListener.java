/*
 * Font listener for the settings screen: kind 0 stores font 10, 1 stores 4 and any other kind 8,
 * each written to AdsInitializer.typefaceNo and the "typefaceno" preference, then loaded from
 * assets into AdsInitializer.typeface.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import app.adapter.AdsInitializer;
import com.obtarel.zulubible.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SerifFontClickListener implements View.OnClickListener {
    public final int kind;
    public final SharedPreferences prefs;
    public final SettingsFragment fragment;

    public SerifFontClickListener(SharedPreferences prefs, SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case keeps the same order of static number, saved number, then font load, so a load
        // failure leaves both numbers ahead of typeface.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 10;
                prefs.edit().putInt("typefaceno", 10).apply();
                // requireContext needs the fragment attached to a context; a tap after detachment
                // throws IllegalStateException.
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/Roboto-Medium.ttf");
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 4;
                prefs.edit().putInt("typefaceno", 4).apply();
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/GenBkBasI.ttf");
                return;
            }
            // Every kind outside 0 and 1 ends here.
            default: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 8;
                prefs.edit().putInt("typefaceno", 8).apply();
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/OpenSans-ExtraBold.ttf");
                return;
            }
        }
    }
}
