/*
 * Holds the chapters screen's root LinearLayout, banner AdView and RecyclerView. inflate builds
 * the view tree and passes it to bind, which casts the root and looks up the two children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.obtarel.zulubible.R;

/**
 * View binding for fragment_chapters.xml, written by hand in place of the generated one.
 */
public final class FragmentChaptersBinding {
    public final LinearLayout root;
    public final AdView adView;
    public final RecyclerView recyclerView;

    public FragmentChaptersBinding(LinearLayout root, AdView adView, RecyclerView recyclerView) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentChaptersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, and
        // bind needs that root to cast it; adding it afterwards has the same effect as attaching.
        View root = inflater.inflate(R.layout.fragment_chapters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChaptersBinding bind(View root) {
        // findViewById returns null for an id the layout lacks, so a missing child gives a null
        // field; a root of another type throws ClassCastException.
        return new FragmentChaptersBinding(
                (LinearLayout) root,
                (AdView) root.findViewById(R.id.adView),
                (RecyclerView) root.findViewById(R.id.recycler_view));
    }
}
