/*
 * Negative-button handler of the display-option dialog that SettingsClickListener kind 0 builds,
 * sharing its prefs and fragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.adapter.AdsInitializer;
import app.databinding.SettingsFragmentBinding;
import com.obtarel.zulubible.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores showOption 2 (IsiZulu only), the same value DialogClickHandler kind 1 writes, then
 * relabels the setting.
 */
public final class IsiZuluOnlyClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences sharedPref;
    public final SettingsFragment fragment;

    public IsiZuluOnlyClickListener(SharedPreferences sharedPreferences, SettingsFragment settingsFragment) {
        this.sharedPref = sharedPreferences;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Code reading AdsInitializer.languageMode sees 2 at once, while apply() persists it in
        // the background.
        AdsInitializer.languageMode = 2;
        sharedPref.edit().putInt("showOption", 2).apply();
        SettingsFragmentBinding binding = fragment.binding;
        // Throws when the fragment's view binding is null, after the choice is already saved.
        Intrinsics.checkNotNull(binding);
        binding.options.setText("Show: IsiZulu only");
    }
}
