/*
 * Offers the inflate, bind and getRoot entry points of a view binding class for the bookmark
 * screen. inflate builds the tree from fragment_bookmark, and bind looks up the ad and list views
 * by id. findViewById returns null for an id it cannot find, so a missing view leaves a null field
 * rather than raising an error.
 */
package com.obtarel.zulubible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.obtarel.zulubible.R;

/**
 * View binding for fragment_bookmark.xml, written by hand in place of the generated one.
 */
public final class FragmentBookmarkBinding {
    public final LinearLayout root;
    public final AdView adView;
    public final RecyclerView recyclerView;

    public FragmentBookmarkBinding(LinearLayout root, AdView adView, RecyclerView recyclerView) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards means the root is
        // always the layout's own top view, never parent. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBookmarkBinding bind(View root) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentBookmarkBinding(
                (LinearLayout) root,
                (AdView) root.findViewById(R.id.adView),
                (RecyclerView) root.findViewById(R.id.recycler_view));
    }
}
