/*
 * Unlike the other bindings, this one takes the int as its first argument. Root and text are both
 * TextView, so passing them in swapped order still compiles.
 */
package bindings;

import android.widget.TextView;

/**
 * View binding for quiz_level.xml, written by hand in place of the generated one.
 * The callers also pass a variant number, which is not used.
 */
public final class QuizLevelItemBinding {
    public final TextView root;
    public final TextView text;

    public QuizLevelItemBinding(int variant, TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }
}
