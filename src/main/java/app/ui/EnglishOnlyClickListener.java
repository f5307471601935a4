/*
 * Neutral-button handler of the display-option dialog that SettingsClickListener kind 0 builds; it
 * shares that dialog's prefs and fragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.adapter.AdsInitializer;
import app.databinding.SettingsFragmentBinding;
import com.obtarel.zulubible.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores showOption 1 (English only) in both the static field and preferences, then relabels the setting.
 */
public final class EnglishOnlyClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences sharedPref;
    public final SettingsFragment fragment;

    public EnglishOnlyClickListener(SharedPreferences sharedPreferences, SettingsFragment settingsFragment){
        this.sharedPref = sharedPreferences;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Code reading the static field sees 1 at once, while apply() writes the preference in the
        // background.
        AdsInitializer.languageMode = 1;
        sharedPref.edit().putInt("showOption", 1).apply();
        SettingsFragmentBinding binding = fragment.binding;
        // The binding is null when the fragment has no view, and then this throws, but the choice
        // is already saved above.
        Intrinsics.checkNotNull(binding);
        binding.options.setText("Show: English only");
    }
}
