/*
 * Stores the row's LinearLayout root and its English and IsiZulu text views exactly as passed.
 * None is checked for null, so a failed lookup shows up only when that field is first used.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for item_view.xml, written by hand in place of the generated one.
 * The callers also pass a variant number, which is not used.
 */
public final class ItemViewBinding {
    public final LinearLayout root;
    public final TextView englishText;
    public final TextView localText;

    public ItemViewBinding(LinearLayout root, TextView englishText, TextView localText, int variant) {
        this.root = root;
        this.englishText = englishText;
        this.localText = localText;
    }
}
