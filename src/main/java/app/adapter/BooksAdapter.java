/*
 * Shows one RecyclerView row per BookEntry, with a title whose wording depends on a global
 * language mode. ListAdapter holds the current list and uses BooksDiffCallback to work out which
 * rows changed when a new list is submitted. onCreateViewHolder inflates books_view, checks for
 * its three required children and wraps them in a BooksItemBinding. onBindViewHolder then fills
 * the title for the row at that position. Each row's click listener is built from the holder and
 * this adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.QuizClickListener;
import app.ui.BookEntry;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;
import views.BooksItemBinding;

public final class BooksAdapter extends ListAdapter<BookEntry, BooksAdapter.BookViewHolder> {
    /**
     * A single diff callback instance serves every BooksAdapter; it has no fields, so sharing it
     * carries no state between adapters.
     */
    public static final BooksDiffCallback DIFF_CALLBACK = new BooksDiffCallback();
    /**
     * Function the caller supplies for book clicks; this class only stores it.
     */
    public final Function1<BookEntry, Unit> onItemClick;

    public BooksAdapter(Function1<? super BookEntry, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        // The unchecked cast narrows the wildcard type so the field can be declared as
        // Function1<BookEntry, Unit>. It is the same object, so a callback that accepts any
        // supertype of BookEntry still works.
        this.onItemClick = (Function1<BookEntry, Unit>) onItemClick;
    }

    public static final class BookViewHolder extends RecyclerView.ViewHolder {
        public final BooksItemBinding binding;

        public BookViewHolder(BooksItemBinding booksItemBinding) {
            // The binding's root becomes the item view that RecyclerView positions and recycles.
            super(booksItemBinding.root);
            this.binding = booksItemBinding;
        }
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed so the row takes its layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.books_view, parent, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // child that is missing from the layout.
        int missingId = R.id.img_list_next;
        ImageView nextImage = (ImageView) ViewFinder.findChildViewById(R.id.img_list_next, view);
        if (nextImage != null) {
            missingId = R.id.noofchapters;
            TextView chapterCount = (TextView) ViewFinder.findChildViewById(R.id.noofchapters, view);
            if (chapterCount != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                if (title != null) {
                    // This cast requires books_view's root to be a RelativeLayout; any other root
                    // type throws ClassCastException here.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    BooksItemBinding booksItemBinding = new BooksItemBinding(relativeLayout, nextImage, chapterCount, title);
                    BookViewHolder bookViewHolder = new BookViewHolder(booksItemBinding);
                    // The listener is set once per holder at creation, before any item is bound,
                    // so it receives the holder and adapter rather than an item; the whole row is
                    // the tap target.
                    relativeLayout.setOnClickListener(new QuizClickListener(2, bookViewHolder, this));
                    return bookViewHolder;
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the next image and chapter
        // count were found but the title was not, missingId is the title id and its resource name
        // ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        String title;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads from the list that ListAdapter last received and diffed.
        BookEntry book = getItem(position);
        Intrinsics.checkNotNullExpressionValue(book, "getItem(...)");
        // The mode is read on every bind, so a change to AdsInitializer.languageMode only shows on
        // rows bound after it.
        int languageMode = AdsInitializer.languageMode;
        int bookId = book.bookId;
        // 1: English name only, 2: localized name only, otherwise both
        if (languageMode == 1) {
            title = AdsInitializer.englishBookName(bookId);
        } else if (languageMode == 2) {
            title = AdsInitializer.localizedBookName(bookId);
        } else {
            // For a book with localized name X and English name Y, the title reads "X | Y".
            title = AdsInitializer.localizedBookName(bookId) + " | " + AdsInitializer.englishBookName(bookId);
        }
        holder.binding.title.setText(title);
    }

    public static final class BooksDiffCallback extends DiffUtil.ItemCallback<BookEntry> {
        @Override
        public boolean areContentsTheSame(BookEntry oldItem, BookEntry newItem) {
            // Contents match only when the entries are equal by BookEntry's equals, so an
            // unchanged row is not rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(BookEntry oldItem, BookEntry newItem) {
            // Identity is the book id alone. An entry with the same id but different other fields
            // counts as the same row with changed content and is rebound in place.
            return oldItem.bookId == newItem.bookId;
        }
    }
}
