/*
 * Static wrapper over View.findViewById that searches root and its descendants for the id.
 */
package util;

import android.view.View;

/**
 * Looks up a child view of an inflated layout; null when the layout lacks it.
 */
public final class ViewFinder {
    public static View findChildViewById(int id, View root) {
        return root.findViewById(id);
    }
}
