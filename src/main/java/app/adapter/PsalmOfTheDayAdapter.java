/*
 * Shows the daily psalm verse as cards, each with a reference line, the verse text and copy and
 * share buttons. onCreateViewHolder inflates psalm_of_the_day, checks seven children in turn and
 * builds a PsalmItemBinding from the root and five of them. onBindViewHolder fills in the
 * reference and text for the item at that position. It also attaches listeners that carry that
 * item's share text and verse. The diff callback matches rows by verse id and compares contents by
 * full equality.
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
import bindings.PsalmItemBinding;
import com.obtarel.zulubible.DailyVerseFragment;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

/**
 * Cards for the daily psalm verse. No callback is taken; onItemClick is always
 * DailyVerseFragment.EmptyPsalmCallback.INSTANCE.
 */
public final class PsalmOfTheDayAdapter extends ListAdapter<HolyBibleVerse, PsalmOfTheDayAdapter.PsalmViewHolder> {
    /**
     * One shared, stateless diff callback for all instances.
     */
    public static final PsalmDiffCallback DIFF_CALLBACK = new PsalmDiffCallback();
    public final Function1<HolyBibleVerse, Unit> onItemClick;

    public static final class PsalmDiffCallback extends DiffUtil.ItemCallback<HolyBibleVerse> {
        @Override
        public boolean areContentsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            // A matched card is rebound only when HolyBibleVerse's equals reports a difference.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            // Row identity is the verse id, so a new object with the same id updates the existing
            // card instead of replacing it.
            return oldItem.id == newItem.id;
        }
    }

    /**
     * No arguments: the list must arrive through ListAdapter's submission methods.
     */
    public PsalmOfTheDayAdapter() {
        super(DIFF_CALLBACK);
        this.onItemClick = DailyVerseFragment.EmptyPsalmCallback.INSTANCE;
    }

    public static final class PsalmViewHolder extends RecyclerView.ViewHolder {
        public static final int layoutType;
        public final PsalmItemBinding binding;

        static {
            layoutType = 0;
        }

        public PsalmViewHolder(PsalmItemBinding psalmItemBinding) {
            super(psalmItemBinding.root);
            this.binding = psalmItemBinding;
        }
    }

    @Override
    public PsalmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the card to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psalm_of_the_day, parent, false);
        // psalm_of_the_day's root must be a RelativeLayout; the cast runs before the children are
        // checked, so a wrong root throws ClassCastException first.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // missingId is updated before each lookup so the thrown message names the first missing id.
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
                    // linearLayout_1 is required to exist, but it is not passed to the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout_1, view) != null) {
                        missingId = R.id.textContentView1;
                        TextView content = (TextView) ViewFinder.findChildViewById(R.id.textContentView1, view);
                        if (content != null) {
                            missingId = R.id.textTitleView1;
                            // textTitleView1 is checked the same way and then dropped.
                            if ((TextView) ViewFinder.findChildViewById(R.id.textTitleView1, view) != null) {
                                missingId = R.id.text_verse_from1;
                                TextView verseFrom = (TextView) ViewFinder.findChildViewById(R.id.text_verse_from1, view);
                                if (verseFrom != null) {
                                    // Unlike the gospel binding, this constructor takes no
                                    // trailing extra argument.
                                    PsalmItemBinding psalmItemBinding = new PsalmItemBinding(relativeLayout, copyImage, shareImage, line, content, verseFrom);
                                    PsalmViewHolder psalmViewHolder = new PsalmViewHolder(psalmItemBinding);
                                    // The card listener gets mode 2 with the holder and adapter;
                                    // it is attached at creation, before any psalm is bound to the
                                    // holder.
                                    relativeLayout.setOnClickListener(new ClickDispatcher(2, psalmViewHolder, this));
                                    return psalmViewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a child is missing; missingId then holds that child's id, whose
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(PsalmViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HolyBibleVerse verse = getItem(position);
        Intrinsics.checkNotNullExpressionValue(verse, "getItem(...)");
        PsalmItemBinding psalmItemBinding = holder.binding;
        TextView referenceView = psalmItemBinding.referenceView;
        int book = verse.book;
        // Looked up once and reused for the reference and the share text.
        String localizedBookName = AdsInitializer.localizedBookName(book);
        int chapter = verse.chapter;
        int verseNumber = verse.verseNumber;
        // For a book named X, chapter 23 and verse 1, this shows "X 23:1".
        referenceView.setText(localizedBookName + " " + chapter + ":" + verseNumber);
        TextView contentView = psalmItemBinding.contentView;
        contentView.setText(verse.localText);
        // Text handed to the copy and share buttons
        String shareText = localizedBookName + " " + chapter + ":" + verseNumber + "\n " + contentView.getText();
        // Copy and share listeners are created anew on each bind, so a recycled holder never keeps
        // the text of the psalm it showed before.
        psalmItemBinding.copyButton.setOnClickListener(new ScoreClickListener(4, holder, shareText));
        psalmItemBinding.shareButton.setOnClickListener(new QuizClickListener(4, shareText, holder));
        // The reference opens the chapter of this verse; DailyVerseClickListener treats mode 1 the
        // same as mode 0.
        psalmItemBinding.referenceView.setOnClickListener(new DailyVerseClickListener(verse, 1));
    }
}
