/*
 * Groups the level chooser's root ConstraintLayout, its banner AdView and the RecyclerView of
 * levels. It has no inflate or bind method, so the caller finds each view and passes it in.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;

/**
 * View binding for fragment_level_chooser.xml, written by hand in place of the generated one.
 */
public final class LevelChooserBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final RecyclerView recyclerView;

    public LevelChooserBinding(ConstraintLayout root, AdView adView, RecyclerView recyclerView) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
    }
}
