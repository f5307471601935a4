package app.listeners;

import android.content.DialogInterface;

import com.obtarel.zulubible.Quiz.ScoreFragment;

import p4.KProperty;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] properties = ScoreFragment.PROPERTIES;
        // Uses cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
        dialogInterface.cancel();
    }
}
