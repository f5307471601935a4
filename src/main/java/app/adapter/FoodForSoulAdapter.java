/*
 * Renders each HolyBibleVerse as one text block whose content depends on
 * AdsInitializer.languageMode, which is read on every bind. Each row's layout root is itself the
 * TextView, so the binding holds that one view twice. Lists are diffed by verse id for identity
 * and by equality for contents. The row click listener is attached once, when the holder is
 * created.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.FoodForSoulBinding;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.WelcomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.WelcomeClickListener;
import app.ui.HolyBibleVerse;

public final class FoodForSoulAdapter extends ListAdapter {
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
    /**
     * The constructor sets this to WelcomeFragment.EmptyResultCallback.INSTANCE, and being final
     * it is never swapped.
     */
    public final Function1<HolyBibleVerse, Unit> onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FoodForSoulHolder holder = (FoodForSoulHolder) viewHolder;
        HolyBibleVerse holyBibleVerse = (HolyBibleVerse) getItem(position);
        // Mode 1 uses only englishText with englishBookName. Mode 2 uses only localText with
        // localizedBookName. Any other value uses both, local first.
        int languageMode = AdsInitializer.languageMode;
        FoodForSoulBinding binding = holder.binding;
        String englishText = holyBibleVerse.englishText;
        int verse = holyBibleVerse.verseNumber;
        int chapter = holyBibleVerse.chapter;
        int bookId = holyBibleVerse.book;
        TextView textView = binding.text;
        String text;
        if (languageMode != 1) {
            String localText = holyBibleVerse.localText;
            StringBuilder builder;
            // The combined form joins book and chapter with '_'. It stops after the English book
            // name's '_' and leaves chapter and verse to the shared append below.
            if (languageMode != 2) {
                builder = new StringBuilder();
                builder.append(localText);
                builder.append('\n');
                builder.append(AdsInitializer.localizedBookName(bookId));
                builder.append('_');
                builder.append(chapter);
                builder.append(':');
                builder.append(verse);
                builder.append("\n\n");
                builder.append(englishText);
                builder.append('\n');
                builder.append(AdsInitializer.englishBookName(bookId));
                builder.append('_');
            } else {
                builder = new StringBuilder();
                builder.append(localText);
                builder.append('\n');
                builder.append(AdsInitializer.localizedBookName(bookId));
                // The local-only form stops after the book name and a space, so it matches mode
                // 1's layout apart from the text and book-name source.
                builder.append(' ');
            }
            // Both non-mode-1 branches finish here. For chapter 3, verse 16, the combined form
            // ends each reference as "Book_3:16" and the local-only form as "Book 3:16".
            text = builder.append(chapter).append(':').append(verse).toString();
        } else {
            // For chapter 3, verse 16 this gives the English text, a newline, then "Book 3:16".
            text = englishText + "\n" + AdsInitializer.englishBookName(bookId) + " " + chapter + ":" + verse;
        }
        textView.setText(text);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food4soul, parent, false);
        // A null root is reported as "rootView" before the cast below, which needs the root to be
        // a TextView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        // The same TextView is passed as both the root and the text view.
        FoodForSoulBinding binding = new FoodForSoulBinding(textView, textView);
        RecyclerView.ViewHolder holder = new FoodForSoulHolder(binding);
        // The listener gets the holder and this adapter; it is attached once per holder.
        holder.itemView.setOnClickListener(new WelcomeClickListener(4, holder, this));
        return holder;
    }

    public FoodForSoulAdapter() {
        super(DIFF_CALLBACK);
        this.onItemClick = WelcomeFragment.EmptyResultCallback.INSTANCE;
    }

    public static final class FoodForSoulHolder extends RecyclerView.ViewHolder {
        public final FoodForSoulBinding binding;

        public FoodForSoulHolder(FoodForSoulBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
