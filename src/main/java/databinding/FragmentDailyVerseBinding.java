/*
 * Holds the daily verse screen's root LinearLayout, its banner AdView and three RecyclerViews.
 * inflate builds the view tree and passes it to bind, which casts the root and finds each child by
 * its id.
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
 * View binding for fragment_daily_verse.xml, written by hand in place of the generated one.
 */
public final class FragmentDailyVerseBinding {
    public final LinearLayout root;
    public final AdView adView;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;

    public FragmentDailyVerseBinding(LinearLayout root, AdView adView, RecyclerView recyclerView, RecyclerView recyclerView1, RecyclerView recyclerView2) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentDailyVerseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root for bind to cast, and adding
        // it afterwards matches attaching.
        View root = inflater.inflate(R.layout.fragment_daily_verse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDailyVerseBinding bind(View root) {
        // Each list field comes from its own id: recycler_view, recycler_view1 and recycler_view2.
        // An id missing from the layout leaves a null field, and a root that is not a LinearLayout
        // throws ClassCastException.
        return new FragmentDailyVerseBinding(
                (LinearLayout) root,
                (AdView) root.findViewById(R.id.adView),
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (RecyclerView) root.findViewById(R.id.recycler_view1),
                (RecyclerView) root.findViewById(R.id.recycler_view2));
    }
}
