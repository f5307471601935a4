/*
 * Settings-screen click handler: kind 0 shows the dialog that picks which language the text is
 * shown in, and kinds 1, 2 and any other set fonts 13, 3 and 7 the same way the other font
 * listeners do. The dialog's three buttons hand the same prefs and fragment to their own
 * listeners, which save the choice and relabel the setting. The two-argument constructor gives
 * kind 0, the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import app.adapter.AdsInitializer;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;
    public final SharedPreferences prefs;

    /**
     * Arguments come as prefs, fragment, kind; kind only picks the branch in onClick.
     */
    public SettingsClickListener(SharedPreferences prefs, SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                // requireContext throws IllegalStateException if the fragment is detached when
                // tapped.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setIcon(R.drawable.ic_stat_onesignal_default);
                builder.setTitle("Choose your option");
                builder.setMessage("Please choose the option/ language you want to use for this bible app.\n You can choose IsiZulu only, English only or Both at once.\n Thank you");
                // The positive button is "Both", through FragmentDialogClickListener. The negative
                // button stores showOption 2 (IsiZulu only) and the neutral button 1 (English only).
                builder.setPositiveButton("Both", new FragmentDialogClickListener(fragment, prefs, 1));
                builder.setNegativeButton("IsiZulu only", new IsiZuluOnlyClickListener(prefs, fragment));
                builder.setNeutralButton("English Only", new EnglishOnlyClickListener(prefs, fragment));
                AlertDialog dialog = builder.create();
                // Attached before show() so it runs when the dialog appears, once its message view
                // exists to be resized.
                dialog.setOnShowListener(new DialogTextSizeListener(dialog));
                // Cancelling with back or an outside tap closes the dialog through no button, so
                // showOption stays as it was.
                dialog.setCancelable(true);
                dialog.show();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 13;
                prefs.edit().putInt("typefaceno", 13).apply();
                // The number is saved before the font loads, as in the other font cases.
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/SourceSansPro-Italic.ttf");
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 3;
                prefs.edit().putInt("typefaceno", 3).apply();
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/EBGaramond-Bold.ttf");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(prefs, "$sharedPref");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AdsInitializer.typefaceNo = 7;
                prefs.edit().putInt("typefaceno", 7).apply();
                AdsInitializer.typeface = Typeface.createFromAsset(fragment.requireContext().getAssets(), "fonts/NunitoSans-SemiBold.ttf");
                return;
            }
        }
    }

    /**
     * Same as kind 0: this listener opens the display-option dialog.
     */
    public SettingsClickListener(SharedPreferences prefs, SettingsFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
        this.prefs = prefs;
    }
}
