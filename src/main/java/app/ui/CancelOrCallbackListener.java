package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.obtarel.zulubible.BookmarkFragment;
import com.onesignal.AlertDialogPrepromptForAndroidSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a dialog button press one of two ways chosen by kind. With kind 0 the argument is a
 * BookmarkFragment and a long "Canceled" toast is shown. With any other kind the argument is a
 * prompt callback and its onDecline is called. If the argument's type doesn't match the kind, the
 * cast throws ClassCastException.
 */
public final class CancelOrCallbackListener implements DialogInterface.OnClickListener {

    public final Object argument;
    public final int kind;

    public CancelOrCallbackListener(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                BookmarkFragment fragment = (BookmarkFragment) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Toast.makeText(fragment.getContext(),"Canceled", Toast.LENGTH_LONG).show();
                break;
            // Every kind other than 0 lands here, for example 1 or 5.
            default:
                AlertDialogPrepromptForAndroidSettings.Callback callback = (AlertDialogPrepromptForAndroidSettings.Callback) argument;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.onDecline();
                break;
        }
    }

}
