/*
 * Reads the fragment's binding when the runnable runs, not when it is posted. A fragment whose
 * binding has become null by then is skipped. Only kind 1 does anything, scrolling the list to
 * position 0. The target must be a VersesFragment, or the cast throws ClassCastException.
 */
package app.db;

import binding.VersesFragmentBinding;
import com.obtarel.zulubible.VersesFragment;

/**
 * Posted to the verse list once it is laid out: kind 1 starts the verses screen at its first verse.
 */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VersesFragmentBinding binding = ((VersesFragment) target).binding;
        if (kind == 1 && binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
