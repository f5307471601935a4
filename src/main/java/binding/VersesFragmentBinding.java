/*
 * Holds every view of the verses screen: the root, a banner ad, the audio, copy, bookmark and
 * share buttons, back and next arrows, the chapter title, a divider, the bottom bar and the verse
 * list. The constructor only stores what it receives and looks nothing up, so a null argument
 * stays null until that field is used.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;

/**
 * View binding for fragment_verses.xml, written by hand in place of the generated one.
 */
public final class VersesFragmentBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final ImageButton audio;
    public final ImageView backButton;
    public final ImageButton bookmark;
    public final ConstraintLayout bottomLayout;
    public final TextView chapterTextView;
    public final ImageButton copy;
    public final View divider1;
    public final ImageView nextButton;
    /**
     * PostRunnable reaches the list through this field to scroll it back to its first verse.
     */
    public final RecyclerView recyclerView;
    public final ImageButton share;

    /**
     * Several parameters share a type, such as the four ImageButtons and the two
     * ConstraintLayouts, so swapped arguments still compile and fail only when the wrong view is
     * used.
     */
    public VersesFragmentBinding(ConstraintLayout root, AdView adView, ImageButton audio, ImageView backButton, ImageButton bookmark, ConstraintLayout bottomLayout, TextView chapterTextView, ImageButton copy, View divider1, ImageView nextButton, RecyclerView recyclerView, ImageButton share) {
        this.root = root;
        this.adView = adView;
        this.audio = audio;
        this.backButton = backButton;
        this.bookmark = bookmark;
        this.bottomLayout = bottomLayout;
        this.chapterTextView = chapterTextView;
        this.copy = copy;
        this.divider1 = divider1;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.share = share;
    }
}
