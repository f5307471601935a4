/*
 * Shows a list of daily verses as cards, each with a reference line, the verse text, and copy and
 * share icons. ListAdapter diffs each submitted list with DIFF_CALLBACK. onCreateViewHolder
 * inflates a card, checks that its child views exist and attaches the row click listener.
 * onBindViewHolder fills the views and wires the per-item listeners. The reference comes from
 * AdsInitializer.localizedBookName plus the verse's chapter and verse number.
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

import binding.VerseOfTheDayBinding;
import com.obtarel.zulubible.DailyVerseFragment;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ClickDispatcher;
import app.listeners.QuizClickListener;
import app.listeners.WelcomeClickListener;
import app.ui.FontOrVerseClickListener;
import app.ui.HolyBibleVerse;
import util.ViewFinder;

public final class DailyVerseAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Intrinsics.areEqual is null-safe: two nulls count as equal, otherwise it defers to
            // HolyBibleVerse.equals.
            return Intrinsics.areEqual((HolyBibleVerse) oldItem, (HolyBibleVerse) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            HolyBibleVerse oldVerse = (HolyBibleVerse) oldItem;
            HolyBibleVerse newVerse = (HolyBibleVerse) newItem;
            // Two entries count as the same row when their id fields match, even if their text
            // differs.
            return oldVerse.id == newVerse.id;
        }
    };
    /**
     * The constructor sets this to DailyVerseFragment.EmptyVerseCallback.INSTANCE, and because the
     * field is final it cannot be replaced later.
     */
    public final Function1<HolyBibleVerse, Unit> onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DailyVerseHolder holder = (DailyVerseHolder) viewHolder;
        HolyBibleVerse holyBibleVerse = (HolyBibleVerse) getItem(position);
        VerseOfTheDayBinding binding = holder.binding;
        TextView verseFrom = binding.verseFrom;
        int bookId = holyBibleVerse.book;
        String bookName = AdsInitializer.localizedBookName(bookId);
        int chapter = holyBibleVerse.chapter;
        int verse = holyBibleVerse.verseNumber;
        // For book name "X", chapter 3 and verse 16, the reference reads "X 3:16".
        verseFrom.setText(bookName + " " + chapter + ":" + verse);
        TextView content = binding.content;
        content.setText(holyBibleVerse.localText);
        // The copy and share listeners both get the reference, a newline and a space, then the
        // verse text just placed in content, e.g. "X 3:16\n " followed by that text.
        String copyText = bookName + " " + chapter + ":" + verse + "\n " + content.getText();
        // Listeners are rebuilt on every bind, so a recycled holder never keeps the text of an
        // item it showed before.
        WelcomeClickListener copyListener = new WelcomeClickListener(3, holder, copyText);
        binding.copyImage.setOnClickListener(copyListener);
        ClickDispatcher shareListener = new ClickDispatcher(4, copyText, holder);
        binding.shareImage.setOnClickListener(shareListener);
        // Tapping the reference passes the verse object itself, not its text, to a
        // FontOrVerseClickListener.
        FontOrVerseClickListener verseListener = new FontOrVerseClickListener(holyBibleVerse, 2);
        binding.verseFrom.setOnClickListener(verseListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.verse_of_the_day, parent, false);
        // The root is cast before any child checks, so a layout whose root is not a RelativeLayout
        // fails here with ClassCastException.
        RelativeLayout layout = (RelativeLayout) view;
        // missingId is set to each ID just before that ID is looked up. When a lookup returns
        // null, missingId still names that view and the exception below reports it. For example, a
        // missing share icon leaves missingId at image_verses_share1.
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
                    // linearLayout_1 and textTitleView1 are only checked for presence; neither is
                    // passed into the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout_1, view) != null) {
                        missingId = R.id.textContentView1;
                        TextView content = (TextView) ViewFinder.findChildViewById(R.id.textContentView1, view);
                        if (content != null) {
                            missingId = R.id.textTitleView1;
                            if ((TextView) ViewFinder.findChildViewById(R.id.textTitleView1, view) != null) {
                                missingId = R.id.text_verse_from1;
                                TextView verseFrom = (TextView) ViewFinder.findChildViewById(R.id.text_verse_from1, view);
                                if (verseFrom != null) {
                                    VerseOfTheDayBinding binding = new VerseOfTheDayBinding(layout, copyImage, shareImage, line, content, verseFrom, 1);
                                    RecyclerView.ViewHolder holder = new DailyVerseHolder(binding);
                                    // The row click listener gets the holder and this adapter. It
                                    // is attached once per holder, not on every bind.
                                    holder.itemView.setOnClickListener(new QuizClickListener(5, holder, this));
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; getResourceName turns the
        // numeric ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public DailyVerseAdapter() {
        super(DIFF_CALLBACK);
        this.onItemClick = DailyVerseFragment.EmptyVerseCallback.INSTANCE;
    }

    /**
     * Keeps the card's binding so onBindViewHolder can reach the child views without looking them
     * up again.
     */
    public static final class DailyVerseHolder extends RecyclerView.ViewHolder {
        public static final int viewType;
        public final VerseOfTheDayBinding binding;

        static {
            viewType = 0;
        }

        public DailyVerseHolder(VerseOfTheDayBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
