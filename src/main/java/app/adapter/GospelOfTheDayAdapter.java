/*
 * Shows the daily gospel verse as cards, each with a reference line, the verse text and copy and
 * share buttons. onCreateViewHolder inflates gospel_of_the_day and checks seven child views in
 * turn. It keeps five of those children, plus the root, in a GospelItemBinding. onBindViewHolder
 * writes the reference as "book chapter:verse" and the text, then attaches listeners to the
 * buttons and the reference that carry that item's data. A new list is diffed by verse id for
 * identity and by full equality for content.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import app.listeners.QuizClickListener;
import app.listeners.ScoreClickListener;
import app.ui.HolyBibleVerse;
import bindings.GospelItemBinding;
import com.obtarel.zulubible.DailyVerseFragment;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

/**
 * Cards for the daily gospel verse. No callback is taken; onItemClick is always
 * DailyVerseFragment.EmptyGospelCallback.INSTANCE.
 */
public final class GospelOfTheDayAdapter extends ListAdapter<HolyBibleVerse, GospelOfTheDayAdapter.GospelViewHolder> {
    /**
     * Shared by every instance; the callback has no fields, so no state leaks between adapters.
     */
    public static final GospelDiffCallback DIFF_CALLBACK = new GospelDiffCallback();
    public final Function1<HolyBibleVerse, Unit> onItemClick;

    public static final class GospelDiffCallback extends DiffUtil.ItemCallback<HolyBibleVerse> {
        @Override
        public boolean areContentsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            // Full equality of HolyBibleVerse decides whether a matched card needs rebinding.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            return oldItem.id == newItem.id;
        }
    }

    /**
     * Takes no arguments, so the list itself has to be supplied through ListAdapter's submission
     * methods.
     */
    public GospelOfTheDayAdapter() {
        super(DIFF_CALLBACK);
        this.onItemClick = DailyVerseFragment.EmptyGospelCallback.INSTANCE;
    }

    public static final class GospelViewHolder extends RecyclerView.ViewHolder {
        public static final int layoutType;
        public final GospelItemBinding binding;

        static {
            layoutType = 0;
        }

        public GospelViewHolder(GospelItemBinding gospelItemBinding) {
            super(gospelItemBinding.root);
            this.binding = gospelItemBinding;
        }
    }

    @Override
    public GospelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gospel_of_the_day, parent, false);
        // The root is cast before any lookup, so a layout whose root is not a RelativeLayout fails
        // with ClassCastException even if all children exist.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // missingId is updated before each lookup, so the message thrown below names the first id
        // that could not be found.
        int missingId = R.id.image_verses_copy1;
        ImageView copyImage = (ImageView) ViewFinder.findChildViewById(R.id.image_verses_copy1, view);
        if (copyImage != null) {
            missingId = R.id.image_verses_share1;
            ImageView shareImage = (ImageView) ViewFinder.findChildViewById(R.id.image_verses_share1, view);
            if (shareImage != null) {
                missingId = R.id.line1_1;
                View line = ViewFinder.findChildViewById(R.id.line1_1, view);
                if (line != null) {
                    missingId = R.id.linearLayout_1;
                    // linearLayout_1 must exist, but the found view is not kept in the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout_1, view) != null) {
                        missingId = R.id.textContentView1;
                        TextView content = (TextView) ViewFinder.findChildViewById(R.id.textContentView1, view);
                        if (content != null) {
                            missingId = R.id.textTitleView1;
                            // textTitleView1 is likewise required but discarded after the check.
                            if ((TextView) ViewFinder.findChildViewById(R.id.textTitleView1, view) != null) {
                                missingId = R.id.text_verse_from1;
                                TextView verseFrom = (TextView) ViewFinder.findChildViewById(R.id.text_verse_from1, view);
                                if (verseFrom != null) {
                                    GospelItemBinding gospelItemBinding = new GospelItemBinding(relativeLayout, copyImage, shareImage, line, content, verseFrom, 0);
                                    GospelViewHolder gospelViewHolder = new GospelViewHolder(gospelItemBinding);
                                    // The card-level listener is set once per holder with mode 1,
                                    // before any item is bound, so it gets the holder and adapter
                                    // rather than a verse.
                                    relativeLayout.setOnClickListener(new ClickDispatcher(1, gospelViewHolder, this));
                                    return gospelViewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(GospelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HolyBibleVerse verse = getItem(position);
        Intrinsics.checkNotNullExpressionValue(verse, "getItem(...)");
        GospelItemBinding gospelItemBinding = holder.binding;
        TextView referenceView = gospelItemBinding.referenceView;
        int book = verse.book;
        // The localized name is looked up once and reused in both the reference and the share
        // text.
        String localizedBookName = AdsInitializer.localizedBookName(book);
        int chapter = verse.chapter;
        int verseNumber = verse.verseNumber;
        // For a book named X, chapter 3 and verse 16, the reference reads "X 3:16".
        referenceView.setText(localizedBookName + " " + chapter + ":" + verseNumber);
        TextView contentView = gospelItemBinding.contentView;
        contentView.setText(verse.localText);
        // Text handed to the copy and share buttons
        String shareText = localizedBookName + " " + chapter + ":" + verseNumber + "\n " + contentView.getText();
        // Listeners are rebuilt on every bind, so each one carries the text of the item now bound
        // rather than text from an earlier use of this recycled holder.
        gospelItemBinding.copyButton.setOnClickListener(new ScoreClickListener(3, holder, shareText));
        gospelItemBinding.shareButton.setOnClickListener(new QuizClickListener(3, shareText, holder));
        // Tapping the reference opens that verse's chapter. Mode 0 here and mode 1 in the psalm
        // adapter run the same navigation.
        gospelItemBinding.referenceView.setOnClickListener(new DailyVerseClickListener(verse, 0));
    }
}
