/*
 * Stores a chapter row's LinearLayout root and its chaptername and number text views as passed.
 * There are no null checks, so a missing view shows up only when its field is used.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for chapter_view.xml, written by hand in place of the generated one.
 * The callers also pass a variant number, which is not used.
 */
public final class ChapterItemBinding {
    public final LinearLayout root;
    public final TextView chaptername;
    public final TextView number;

    public ChapterItemBinding(LinearLayout root, TextView chaptername, TextView number, int variant) {
        this.root = root;
        this.chaptername = chaptername;
        this.number = number;
    }
}
