/*
 * Enlarges an AlertDialog's message text when the dialog is shown, running as its show listener so
 * the lookup of the platform message view happens once the dialog's views exist.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;


public final class MessageTextSizeListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public MessageTextSizeListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override 
    public final void onShow(DialogInterface dialogInterface) {
        // The lookup may return null; in that case the text size is left unchanged.
        TextView textView = (TextView) this.dialog.findViewById(android.R.id.message);
        if (textView != null) {
            // Scaled pixels, so 18 follows the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        }
    }
}
