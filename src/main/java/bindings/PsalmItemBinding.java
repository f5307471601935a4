/*
 * Holds the same six references as GospelItemBinding, but its constructor takes no trailing int.
 * All arguments are stored as passed with no null checks, so the caller must look up every view
 * first and pass them in the declared order.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding for psalm_of_the_day.xml, written by hand in place of the generated one.
 */
public final class PsalmItemBinding {
    public final RelativeLayout root;
    public final ImageView copyButton;
    public final ImageView shareButton;
    public final View line;
    public final TextView contentView;
    public final TextView referenceView;

    public PsalmItemBinding(RelativeLayout root, ImageView copyButton, ImageView shareButton, View line, TextView contentView, TextView referenceView) {
        this.root = root;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.line = line;
        this.contentView = contentView;
        this.referenceView = referenceView;
    }
}
