/*
 * Lists chapters as rows, each showing a chapter number followed by a fixed "chapter" label, with
 * one HolyBibleVerse item per row. onCreateViewHolder inflates chapter_view, checks for its two
 * text children and builds a ChapterItemBinding around them. onBindViewHolder writes the chapter
 * number of the item at that position. ChaptersDiffCallback decides both row identity and content
 * by verse id alone.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.WelcomeClickListener;
import app.ui.HolyBibleVerse;
import bindings.ChapterItemBinding;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

public final class ChapterAdapter extends ListAdapter<HolyBibleVerse, ChapterAdapter.ChapterViewHolder> {
    public static final ChaptersDiffCallback DIFF_CALLBACK = new ChaptersDiffCallback();
    public final Function1<HolyBibleVerse, Unit> onItemClick;

    public ChapterAdapter(Function1<HolyBibleVerse, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final ChapterItemBinding binding;

        public ChapterViewHolder(ChapterItemBinding chapterItemBinding) {
            super(chapterItemBinding.root);
            this.binding = chapterItemBinding;
        }
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_view, parent, false);
        // missingId follows the lookup in progress so the exception reports the id that was
        // actually missing.
        int missingId = R.id.chaptername;
        TextView chapterName = (TextView) ViewFinder.findChildViewById(R.id.chaptername, view);
        if (chapterName != null) {
            missingId = R.id.number;
            TextView number = (TextView) ViewFinder.findChildViewById(R.id.number, view);
            if (number != null) {
                // chapter_view's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                ChapterItemBinding chapterItemBinding = new ChapterItemBinding(linearLayout, chapterName, number, 0);
                ChapterViewHolder chapterViewHolder = new ChapterViewHolder(chapterItemBinding);
                // The listener is attached once when the holder is created, before any item is
                // bound, so it is given the holder and this adapter rather than a particular
                // verse.
                linearLayout.setOnClickListener(new WelcomeClickListener(2, chapterViewHolder, this));
                return chapterViewHolder;
            }
        }
        // Thrown only if a lookup returned null; the message names the id held in missingId at
        // that point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HolyBibleVerse verse = getItem(position);
        Intrinsics.checkNotNullExpressionValue(verse, "getItem(...)");
        ChapterItemBinding chapterItemBinding = holder.binding;
        // A chapter value of 3 shows as "3.".
        chapterItemBinding.number.setText(verse.chapter + ".");
        // The label comes from a string resource, so it reads the same on every row.
        chapterItemBinding.chaptername.setText(R.string.chapter);
    }

    public static final class ChaptersDiffCallback extends DiffUtil.ItemCallback<HolyBibleVerse> {
        @Override
        public boolean areContentsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            // Contents are compared by id only, so an item with the same id but other changed
            // fields does not cause a rebind.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areItemsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            // Uses the same test as areContentsTheSame, so a row keeps its identity as long as its
            // verse id matches.
            return oldItem.id == newItem.id;
        }
    }
}
