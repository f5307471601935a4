/*
 * Same pattern as the other font listeners with its own numbers: kind 0 stores font 12, 1 stores 2
 * and any other kind 6, each written to AdsInitializer.typefaceNo and the "typefaceno" preference
 * before the matching asset font is loaded into AdsInitializer.typeface.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import app.adapter.AdsInitializer;
import com.obtarel.zulubible.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FontPickClickListener implements View.OnClickListener {
    public final int kind;
    public final SharedPreferences prefs;
    public final SettingsFragment fragment;

    public FontPickClickListener(SharedPreferences prefs, SettingsFragment fragment, int kind) {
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
                AdsInitializer.typefaceNo = 12;
                prefs.edit().putInt("typefaceno", 12).apply();
                // The number is stored before the font loads, so if requireContext or the asset
                // load throws, typefaceNo and the preference name the new font while typeface
                // still holds the previous one.
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/sanfranciscodisplay-medium-webfont.ttf");
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 2;
                prefs.edit().putInt("typefaceno", 2).apply();
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/CarterOne-Regular.ttf");
                return;
            }
            // Any kind besides 0 and 1, including values above 2, selects font 6.
            default: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 6;
                prefs.edit().putInt("typefaceno", 6).apply();
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/NunitoSans-ExtraBold.ttf");
                return;
            }
        }
    }
}
