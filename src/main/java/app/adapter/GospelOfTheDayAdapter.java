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
 * DailyVerseFragment.DiscardingLambda1.INSTANCE.
 */
public final class GospelOfTheDayAdapter extends ListAdapter<HolyBibleVerse, GospelOfTheDayAdapter.GospelViewHolder> {
    public static final GospelDiffCallback DIFF_CALLBACK = new GospelDiffCallback();
    public final Function1<HolyBibleVerse, Unit> onItemClick;

    public static final class GospelDiffCallback extends DiffUtil.ItemCallback<HolyBibleVerse> {
        @Override
        public boolean areContentsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            // Full equality, so any changed field under the same verseId triggers a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            return oldItem.id == newItem.id;
        }
    }

    public GospelOfTheDayAdapter() {
        super(DIFF_CALLBACK);
        this.onItemClick = DailyVerseFragment.DiscardingLambda1.INSTANCE;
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
    public GospelViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.gospel_of_the_day, parent, false);
        // The root must be a RelativeLayout; any other root fails with ClassCastException before
        // any child is checked.
        RelativeLayout relativeLayout = (RelativeLayout) inflate;
        int i2 = R.id.image_verses_copy1;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.image_verses_copy1, inflate);
        if (imageView != null) {
            i2 = R.id.image_verses_share1;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.image_verses_share1, inflate);
            if (imageView2 != null) {
                i2 = R.id.line1_1;
                View line = ViewFinder.findChildViewById(R.id.line1_1, inflate);
                if (line != null) {
                    i2 = R.id.linearLayout_1;
                    // linearLayout_1 and textTitleView1 must exist or creation throws, but neither
                    // is kept in the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout_1, inflate) != null) {
                        i2 = R.id.textContentView1;
                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.textContentView1, inflate);
                        if (textView != null) {
                            i2 = R.id.textTitleView1;
                            if ((TextView) ViewFinder.findChildViewById(R.id.textTitleView1, inflate) != null) {
                                i2 = R.id.text_verse_from1;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.text_verse_from1, inflate);
                                if (textView3 != null) {
                                    GospelItemBinding gospelItemBinding = new GospelItemBinding(relativeLayout, imageView, imageView2, line, textView, textView3, 0);
                                    GospelViewHolder gospelViewHolder = new GospelViewHolder(gospelItemBinding);
                                    relativeLayout.setOnClickListener(new ClickDispatcher(1, gospelViewHolder, this));
                                    return gospelViewHolder;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onBindViewHolder(GospelViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HolyBibleVerse item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        HolyBibleVerse verse = item;
        GospelItemBinding gospelItemBinding = holder.binding;
        TextView referenceView = gospelItemBinding.referenceView;
        int book = verse.book;
        String localizedBookName = AdsInitializer.localizedBookName(book);
        int chapter = verse.chapter;
        int verseNumber = verse.verseNumber;
        // Book, chapter and verse give a reference of the form "Name 3:16".
        referenceView.setText(localizedBookName + " " + chapter + ":" + verseNumber);
        TextView contentView = gospelItemBinding.contentView;
        contentView.setText(verse.localText);
        // Text handed to the copy and share buttons
        String shareText = localizedBookName + " " + chapter + ":" + verseNumber + "\n " + contentView.getText();
        // These listeners are set at bind, not creation, because they capture this verse's text.
        // Each rebind replaces them.
        gospelItemBinding.copyButton.setOnClickListener(new ScoreClickListener(3, holder, shareText));
        gospelItemBinding.shareButton.setOnClickListener(new QuizClickListener(3, shareText, holder));
        // Mode 0 is the gospel card's path in DailyVerseClickListener.
        gospelItemBinding.referenceView.setOnClickListener(new DailyVerseClickListener(verse, 0));
    }
}
