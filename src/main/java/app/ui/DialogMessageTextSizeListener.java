/*
 * Sets the message text of an AlertDialog to 18sp when the dialog is shown. All three branches
 * take the same path: find the standard message view and resize it. The resize is skipped when the
 * dialog has no such view, so any value of kind gives the same result.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

public final class DialogMessageTextSizeListener implements DialogInterface.OnShowListener {

    public final int kind;
    public final AlertDialog dialog;

    public DialogMessageTextSizeListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        TextView messageView;
        switch (kind) {
            case 0: {
                // findViewById returns null when the dialog has no view with the standard message
                // id. The null check then skips the resize instead of throwing.
                messageView = (TextView)dialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    // Scaled pixels, so 18sp also follows the user's font size setting.
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                }
                break;
            }
            case 1: {
                messageView = (TextView)dialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                }
                break;
            }
            // Any kind other than 0 or 1 lands here and is handled the same way.
            default: {
                messageView = (TextView)dialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                }
            }

        }

    }

}
