/*
 * Stores two TextView references as given. The root is itself a TextView, which cannot hold
 * children, so the layout's top view is a single text view.
 */
package binding;

import android.widget.TextView;

/**
 * View binding for food4soul.xml, written by hand in place of the generated one.
 */
public final class FoodForSoulBinding {
    public final TextView root;
    public final TextView text;

    public FoodForSoulBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }
}
