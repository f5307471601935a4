/*
 * One dialog-button listener handles three actions, chosen by listenerType. Type 0 opens a
 * plan-picker dialog with three priced subscription buttons, type 1 starts the product query for
 * the six-month plan on the welcome fragment, and any other type stores language mode 1. target is
 * a WelcomeFragment for types 0 and 1 and SharedPreferences for every other type.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.adapter.AdsInitializer;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.WelcomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeSubscribeClickListener implements DialogInterface.OnClickListener {
    public final int listenerType;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (listenerType) {
            case 0:
                WelcomeFragment welcomeFragment = (WelcomeFragment) target;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                // requireContext throws if the fragment is no longer attached when the button is
                // pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(welcomeFragment.requireContext());
                builder.setIcon(R.drawable.ic_stat_onesignal_default);
                builder.setTitle("Subscribe");
                builder.setMessage("Pick your plan as previously described");
                // Each button uses a different listener: the positive button uses
                // YearOptionClickListener, the negative reuses this class with type 1, and the
                // neutral uses WelcomeDialogClickListener.
                builder.setPositiveButton("One Year ($9.99)", new YearOptionClickListener(welcomeFragment, 0));
                builder.setNegativeButton("Six Months ($5.39)", new WelcomeSubscribeClickListener(welcomeFragment, 1));
                builder.setNeutralButton("One Month ($0.99)", new WelcomeDialogClickListener(welcomeFragment, 1));
                AlertDialog dialog = builder.create();
                // The show listener is set before show() so it runs as soon as the dialog appears.
                dialog.setOnShowListener(new DialogMessageTextSizeListener(dialog, 1));
                // Cancelable, so the back button closes the picker without choosing a plan.
                dialog.setCancelable(true);
                dialog.show();
                return;
            case 1:
                WelcomeFragment subscribeFragment = (WelcomeFragment) target;
                Intrinsics.checkNotNullParameter(subscribeFragment, "this$0");
                // The two strings are passed as given; this listener does not check that the
                // product exists.
                subscribeFragment.queryProductDetails("six-month-subscription", "six_month_subscription");
                return;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) target;
                Intrinsics.checkNotNullParameter(sharedPreferences, "$sharedPref");
                // Sets both the static value and the stored preference, so this session and later
                // launches see 1 (English only).
                AdsInitializer.languageMode = 1;
                sharedPreferences.edit().putInt("showOption", 1).apply();
                return;
        }
    }

    /**
     * The type comes second and decides how target is cast in onClick.
     */
    public WelcomeSubscribeClickListener(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }
}
