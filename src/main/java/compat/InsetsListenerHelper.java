/*
 * Passes the view and its window insets to the given listener's onApplyWindowInsets and discards
 * the insets it returns.
 */
package compat;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListenerHelper {
    public static void dispatchApplyInsets(View.OnApplyWindowInsetsListener listener, View view, WindowInsets insets) {
        listener.onApplyWindowInsets(view, insets);
    }
}
