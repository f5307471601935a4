/*
 * Holds one book row's views: the title, the chapter count text and the trailing arrow image, plus
 * the RelativeLayout root. The caller finds the views and passes them in.
 */
package views;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding for books_view.xml, written by hand in place of the generated one.
 */
public final class BooksItemBinding {
    public final RelativeLayout root;
    public final ImageView imgListNext;
    public final TextView noofchapters;
    public final TextView title;

    public BooksItemBinding(RelativeLayout root, ImageView imgListNext, TextView noofchapters, TextView title) {
        this.root = root;
        this.imgListNext = imgListNext;
        this.noofchapters = noofchapters;
        this.title = title;
    }
}
