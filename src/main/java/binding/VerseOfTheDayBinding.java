/*
 * Holds the parts of a verse-of-the-day card: the root layout, copy and share image views, a
 * dividing line, the verse text and its reference label. Nothing is looked up here. Each reference
 * is kept as passed and never checked, so the caller must find every view first and hand it over
 * in the declared order.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding for verse_of_the_day.xml, written by hand in place of the generated one.
 * The callers also pass a variant number, which is not used.
 */
public final class VerseOfTheDayBinding {
    public final RelativeLayout root;
    public final ImageView copyImage;
    public final ImageView shareImage;
    public final View line;
    public final TextView content;
    public final TextView verseFrom;

    public VerseOfTheDayBinding(RelativeLayout root, ImageView copyImage, ImageView shareImage, View line, TextView content, TextView verseFrom, int variant) {
        this.root = root;
        this.copyImage = copyImage;
        this.shareImage = shareImage;
        this.line = line;
        this.content = content;
        this.verseFrom = verseFrom;
    }
}
