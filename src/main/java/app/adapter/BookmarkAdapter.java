/*
 * Binds BookmarkItem rows to the bookmark_item layout through ListAdapter. ListAdapter diffs each
 * submitted list against the previous one using BookmarkDiffCallback and updates only the rows
 * that changed. onCreateViewHolder inflates a row, looks up its three text views, and attaches one
 * click listener that receives both the holder and this adapter rather than a fixed item.
 * onBindViewHolder refills those views whenever a holder is reused for a new position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ScoreClickListener;
import app.ui.BookmarkItem;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;

/**
 * The bookmarks list: one row per saved verse with its reference, text and date. A tap hands the
 * bookmark to onItemClick.
 */
public final class BookmarkAdapter extends ListAdapter<BookmarkItem, BookmarkAdapter.BookmarkViewHolder> {
    /**
     * The callback keeps no state, so one static instance serves every adapter.
     */
    public static final BookmarkDiffCallback DIFF_CALLBACK = new BookmarkDiffCallback();
    public final Function1<BookmarkItem, Unit> onItemClick;

    public BookmarkAdapter(Function1<? super BookmarkItem, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        // The cast is unchecked, but a function that accepts a supertype of BookmarkItem also
        // accepts a BookmarkItem.
        this.onItemClick = (Function1<BookmarkItem, Unit>) onItemClick;
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final TextView reference;
        public final TextView text;
        public final TextView date;

        public BookmarkViewHolder(View root, TextView reference, TextView text, TextView date) {
            super(root);
            this.reference = reference;
            this.text = text;
            this.date = date;
        }
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent throws NullPointerException naming the parameter, before anything is
        // inflated.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself. Passing parent still
        // gives the row the right layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_item, parent, false);
        BookmarkViewHolder bookmarkViewHolder = new BookmarkViewHolder(view,
                (TextView) ViewFinder.findChildViewById(R.id.bookmark_reference, view),
                (TextView) ViewFinder.findChildViewById(R.id.bookmark_text, view),
                (TextView) ViewFinder.findChildViewById(R.id.bookmark_date, view));
        // The listener is set once per holder at creation rather than on every bind, so recycled
        // holders do not gather extra listeners.
        view.setOnClickListener(new ScoreClickListener(2, bookmarkViewHolder, this));
        return bookmarkViewHolder;
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        BookmarkItem bookmark = getItem(position);
        // Builds "name chapter:verse". For example, name Genesis, chapter 1 and verse 3 show as
        // "Genesis 1:3".
        holder.reference.setText(bookmark.name + " " + bookmark.chapterNumber + ":" + bookmark.verseNumber);
        holder.text.setText(bookmark.verse);
        holder.date.setText(bookmark.date);
    }

    public static final class BookmarkDiffCallback extends DiffUtil.ItemCallback<BookmarkItem> {
        @Override
        public boolean areContentsTheSame(BookmarkItem oldItem, BookmarkItem newItem) {
            // Delegates to BookmarkItem.equals. When this returns false for two items with the
            // same id, the row is rebound in place instead of being removed and inserted.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(BookmarkItem oldItem, BookmarkItem newItem) {
            // Identity is the database id alone, so two bookmarks of the same verse with different
            // ids appear as two separate rows.
            return oldItem.id == newItem.id;
        }
    }
}
