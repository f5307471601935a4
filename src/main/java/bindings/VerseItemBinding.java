/*
 * Holds a verse result card: a CardView root with book-and-chapter, details and number text views.
 * All three are TextView, so argument order alone decides which view each field names.
 */
package bindings;

import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * View binding for verseslist_item.xml, written by hand in place of the generated one.
 */
public final class VerseItemBinding {
    public final CardView root;
    public final TextView bookChapter;
    public final TextView details;
    public final TextView number;

    public VerseItemBinding(CardView root, TextView bookChapter, TextView details, TextView number) {
        this.root = root;
        this.bookChapter = bookChapter;
        this.details = details;
        this.number = number;
    }
}
