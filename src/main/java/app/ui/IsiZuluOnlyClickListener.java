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
    public final SharedPreferences $sharedPref;
    public final SettingsFragment this$0;

    public IsiZuluOnlyClickListener(SharedPreferences sharedPreferences, SettingsFragment settingsFragment) {
        this.$sharedPref = sharedPreferences;
        this.this$0 = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultValue = SettingsFragment.DEFAULT_VALUE;
        SharedPreferences sharedPref = this.$sharedPref;
        Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
        SettingsFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AdsInitializer.languageMode = 2;
        sharedPref.edit().putInt("showOption", 2).apply();
        SettingsFragmentBinding settingsFragmentBinding = this$0.binding;
        // binding must still be set when the button is pressed. After the view is destroyed this
        // check throws.
        Intrinsics.checkNotNull(settingsFragmentBinding);
        settingsFragmentBinding.options.setText("Show: IsiZulu only");
    }
}
