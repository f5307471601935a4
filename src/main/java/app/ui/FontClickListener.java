/*
 * Applies one font choice per kind from the settings screen: the font number goes to
 * AdsInitializer.typefaceNo and to the "typefaceno" preference, and the matching font file from
 * the app's assets becomes AdsInitializer.typeface. Kind 0 picks 11, 1 picks 1, 2 picks 5 and any
 * other kind 9; the other font listeners use different numbers, one font each.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import app.adapter.AdsInitializer;
import com.obtarel.zulubible.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FontClickListener implements View.OnClickListener {
    public final int kind;
    public final SharedPreferences prefs;
    public final SettingsFragment fragment;

    public FontClickListener(SharedPreferences prefs, SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 11;
                prefs.edit().putInt("typefaceno", 11).apply();
                // requireContext throws if the fragment is no longer attached; both numbers are
                // already stored by then, so only typeface keeps the old font.
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/sanfranciscodisplay-light-webfont.ttf");
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                AdsInitializer.typefaceNo = 1;
                // Here the font is loaded before the preference is written, so a failed load
                // leaves the stored number unchanged while typefaceNo is already 1.
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/ACaslonPro-Semibold.otf");
                prefs.edit().putInt("typefaceno", 1).apply();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 5;
                prefs.edit().putInt("typefaceno", 5).apply();
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/GentiumBasic-Bold.ttf");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 9;
                prefs.edit().putInt("typefaceno", 9).apply();
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/OpenSans-SemiBold.ttf");
                return;
            }
        }
    }

    /**
     * Equivalent to the three-argument form with kind 1, which selects font number 1.
     */
    public FontClickListener(SharedPreferences prefs, SettingsFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
        this.prefs = prefs;
    }
}
