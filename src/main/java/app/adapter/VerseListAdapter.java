/*
 * Lists verses as rows holding an English TextView and a local TextView, styled from shared
 * AdsInitializer state: selected positions, theme colour, language mode, text size and typeface.
 * All of it is reapplied on each bind, because RecyclerView recycles holders and leftover colour
 * or visibility from another row would otherwise show. The click listener built in
 * onCreateViewHolder receives this adapter, whose onItemClick is supplied by the caller.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemViewBinding;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.QuizClickListener;
import app.ui.HolyBibleVerse;
import util.ViewFinder;

public final class VerseListAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((HolyBibleVerse) oldItem, (HolyBibleVerse) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            HolyBibleVerse oldVerse = (HolyBibleVerse) oldItem;
            HolyBibleVerse newVerse = (HolyBibleVerse) newItem;
            return oldVerse.id == newVerse.id;
        }
    };
    public final Function1<HolyBibleVerse, Unit> onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VerseHolder holder = (VerseHolder) viewHolder;
        View itemView;
        int color;
        // Selected verses are highlighted, depending on the current theme
        if (AdsInitializer.selectedPositions.contains(position)) {
            // With a black theme colour, selected rows turn yellow and other rows white. With any
            // other theme colour, selected rows turn blue and other rows black.
            if (AdsInitializer.themeColor == R.color.black) {
                itemView = holder.itemView;
                color = Color.YELLOW;
            } else {
                itemView = holder.itemView;
                color = Color.BLUE;
            }
        } else if (AdsInitializer.themeColor == R.color.black) {
            itemView = holder.itemView;
            color = Color.WHITE;
        } else {
            itemView = holder.itemView;
            color = Color.BLACK;
        }
        itemView.setBackgroundColor(color);
        HolyBibleVerse holyBibleVerse = (HolyBibleVerse) getItem(position);
        int languageMode = AdsInitializer.languageMode;
        ItemViewBinding binding = holder.binding;
        int visibility;
        View hiddenView;
        // Mode 1 shows englishText and hides localText. Mode 2 shows localText and hides
        // englishText. Any other mode shows localText and sets hiddenView, here englishText, to
        // VISIBLE, so both lines appear.
        if (languageMode != 1) {
            if (languageMode != 2) {
                View localView = binding.localText;
                visibility = View.VISIBLE;
                localView.setVisibility(View.VISIBLE);
                hiddenView = binding.englishText;
            } else {
                binding.localText.setVisibility(View.VISIBLE);
                hiddenView = binding.englishText;
                visibility = View.GONE;
            }
        } else {
            binding.englishText.setVisibility(View.VISIBLE);
            hiddenView = binding.localText;
            visibility = View.GONE;
        }
        // This runs in every branch, so a recycled row never keeps the visibility from an earlier
        // mode.
        hiddenView.setVisibility(visibility);
        // Size and typeface go to both views even when one is GONE, so switching mode needs no
        // separate restyle.
        binding.localText.setTextSize(AdsInitializer.textSize);
        TextView localText = binding.localText;
        localText.setTypeface(AdsInitializer.typeface);
        TextView englishText = binding.englishText;
        englishText.setTextSize(AdsInitializer.textSize);
        englishText.setTypeface(AdsInitializer.typeface);
        Intrinsics.areEqual("", "English");
        int verse = holyBibleVerse.verseNumber;
        // Html.fromHtml parses the stored text, and the concatenation takes its plain string.
        // Verse 5 therefore renders as "5. " followed by the text with its tags removed.
        englishText.setText(verse + ". " + Html.fromHtml(holyBibleVerse.englishText));
        localText.setText(verse + ". " + Html.fromHtml(holyBibleVerse.localText));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
        // missingId names the view whose lookup failed; only eng and local are required here.
        int missingId = R.id.eng;
        TextView englishText = (TextView) ViewFinder.findChildViewById(R.id.eng, view);
        if (englishText != null) {
            missingId = R.id.local;
            TextView localText = (TextView) ViewFinder.findChildViewById(R.id.local, view);
            if (localText != null) {
                // The root is cast to LinearLayout only after both lookups succeed.
                LinearLayout layout = (LinearLayout) view;
                ItemViewBinding binding = new ItemViewBinding(layout, englishText, localText, 1);
                RecyclerView.ViewHolder holder = new VerseHolder(binding);
                // The listener gets the holder and this adapter; it is attached once per holder.
                holder.itemView.setOnClickListener(new QuizClickListener(6, holder, this));
                return holder;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Unlike the daily and food adapters, this one takes its click callback from the caller.
     */
    public VerseListAdapter(Function1<HolyBibleVerse, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    public static final class VerseHolder extends RecyclerView.ViewHolder {
        public final ItemViewBinding binding;

        public VerseHolder(ItemViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
