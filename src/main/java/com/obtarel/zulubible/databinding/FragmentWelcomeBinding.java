/*
 * Provides inflate, bind and getRoot for the welcome screen. inflate creates the tree from
 * fragment_welcome and hands its top view to bind, which casts it to LinearLayout and finds the
 * banner, the list and the two testament buttons by id. Any id that cannot be found under the root
 * leaves a null field.
 */
package com.obtarel.zulubible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.obtarel.zulubible.R;

/**
 * View binding for fragment_welcome.xml, written by hand in place of the generated one.
 */
public final class FragmentWelcomeBinding {
    public final LinearLayout root;
    public final AdView adView2;
    public final RecyclerView recyclerView;
    public final Button newTestament;
    public final Button oldTestament;

    public FragmentWelcomeBinding(LinearLayout root, AdView adView2, RecyclerView recyclerView, Button newTestament, Button oldTestament) {
        this.root = root;
        this.adView2 = adView2;
        this.recyclerView = recyclerView;
        this.newTestament = newTestament;
        this.oldTestament = oldTestament;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent may be null. With true, the inflated root is added as
        // parent's last child.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelcomeBinding bind(View root) {
        // The banner is looked up under the adView2 id, unlike the bookmark and books screens,
        // which use adView. Each lookup must match the id used in fragment_welcome.
        return new FragmentWelcomeBinding(
                (LinearLayout) root,
                (AdView) root.findViewById(R.id.adView2),
                (RecyclerView) root.findViewById(R.id.recycler_view),
                (Button) root.findViewById(R.id.new_testament),
                (Button) root.findViewById(R.id.old_testament));
    }
}
