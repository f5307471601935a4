/*
 * Dialog button handler that stores the timestamp it was built with under "checkDate" and then
 * cancels the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class RemindLaterDialogListener implements DialogInterface.OnClickListener {
    public final SharedPreferences prefs;
    /**
     * The caller supplies this value ready-made; this class only saves it.
     */
    public final long checkDate;

    public RemindLaterDialogListener(SharedPreferences prefs, long checkDate) {
        this.prefs = prefs;
        this.checkDate = checkDate;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        prefs.edit().putLong("checkDate", this.checkDate).apply();
        // cancel() rather than dismiss() also triggers any cancel listener set on the dialog.
        dialogInterface.cancel();
    }
}
