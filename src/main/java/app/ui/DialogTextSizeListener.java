package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Enlarges the dialog's message text once the dialog is showing.
 */
public final class DialogTextSizeListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogTextSizeListener(AlertDialog alertDialog){
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null) {
            // The text is 18 sp. A dialog without a message view is left as it is.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        }
    }
}
