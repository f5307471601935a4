/*
 * Serves three unrelated dialogs through one listener, chosen by kind: 0 shows a "Canceled" toast
 * for a SearchFragment, 1 stores display option 2, and any other kind forwards the click to a
 * OneSignal prompt callback's onAccept. The target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException, and the which argument is never read.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.adapter.AdsInitializer;
import com.obtarel.zulubible.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                SearchFragment fragment = (SearchFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Toast.makeText(fragment.getContext(), "Canceled", Toast.LENGTH_LONG).show();
                return;
            case 1:
                SharedPreferences sharedPref = (SharedPreferences) target;
                Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
                // The static showOption and the stored "showOption" are kept equal. The value 2 is
                // the same one IsiZuluOnlyClickListener writes.
                AdsInitializer.languageMode = 2;
                sharedPref.edit().putInt("showOption", 2).apply();
                return;
            default:
                // Every kind other than 0 and 1, including negative values, lands here.
                com.onesignal.AlertDialogPrepromptForAndroidSettings.Callback callback = (com.onesignal.AlertDialogPrepromptForAndroidSettings.Callback) target;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.onAccept();
                return;
        }
    }
}
