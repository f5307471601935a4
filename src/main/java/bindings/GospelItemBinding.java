/*
 * Holds a card's root, copy and share image views, a divider and two text views, each stored
 * unchecked. Its fields match PsalmItemBinding, but this constructor also takes a trailing int, so
 * the two classes are built with different argument lists.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding for gospel_of_the_day.xml, written by hand in place of the generated one.
 * The callers also pass a variant number, which is not used.
 */
public final class GospelItemBinding {
    public final RelativeLayout root;
    public final ImageView copyButton;
    public final ImageView shareButton;
    public final View line;
    public final TextView contentView;
    public final TextView referenceView;

    public GospelItemBinding(RelativeLayout root, ImageView copyButton, ImageView shareButton, View line, TextView contentView, TextView referenceView, int variant) {
        this.root = root;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.line = line;
        this.contentView = contentView;
        this.referenceView = referenceView;
    }
}
