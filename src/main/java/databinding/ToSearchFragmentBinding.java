/*
 * Holds the search screen's views: the text field and button that start a search, the results list
 * and a banner ad. The constructor takes views that are already found, so every lookup happens in
 * the caller.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;

/**
 * View binding for fragment_to_search.xml, written by hand in place of the generated one.
 * The callers also pass a variant number, which is not used.
 */
public final class ToSearchFragmentBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final RecyclerView recyclerView;
    public final Button searchBut;
    public final EditText searchText;

    public ToSearchFragmentBinding(ConstraintLayout root, AdView adView, RecyclerView recyclerView, Button searchBut, EditText searchText, int variant) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.searchBut = searchBut;
        this.searchText = searchText;
    }
}
