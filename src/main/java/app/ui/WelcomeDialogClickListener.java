/*
 * Handles a dialog press one of two ways chosen by kind. Kind 0 opens the fragment's WhatsApp URI
 * with an ACTION_VIEW intent. Any other kind asks the fragment to query the one-month subscription
 * product. The intent is started only while the fragment has a context, so without one the press
 * does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.obtarel.zulubible.WelcomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final WelcomeFragment fragment;

    public WelcomeDialogClickListener(WelcomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The system picks which app handles the view intent. startActivity throws
                // ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW, fragment.getWhatsAppUri());
                Context context = fragment.getContext();
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both product strings are passed as given. Their roles are set by
                // queryProductDetails.
                fragment.queryProductDetails("one-month-subscription", "one_month_subscription");
                break;
            }
        }
    }

}
