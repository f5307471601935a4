/*
 * Lists verses as cards, each showing the verse number, a "book : chapter" line and the verse text
 * with the current search query highlighted in red. onCreateViewHolder inflates verseslist_item
 * and checks that four children exist. It then binds three of them together with the CardView
 * root. onBindViewHolder chooses English or localized names and text from the english flag. It
 * then builds a SpannableString with one red span over the first case-insensitive match of
 * AdsInitializer.searchQuery. Items are diffed by id for identity and by equality for content.
 */
package app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ScoreClickListener;
import app.ui.HolyBibleVerse;
import bindings.VerseItemBinding;
import com.obtarel.zulubible.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.ViewFinder;

import java.util.Locale;

public final class VersesListAdapter extends ListAdapter<HolyBibleVerse, VersesListAdapter.VersesViewHolder> {
    public static final VersesDiffCallback DIFF_CALLBACK = new VersesDiffCallback();
    public final Function1<HolyBibleVerse, Unit> onItemClick;

    public VersesListAdapter(Function1<HolyBibleVerse, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    public static final class VersesViewHolder extends RecyclerView.ViewHolder {
        public final VerseItemBinding binding;

        public VersesViewHolder(VerseItemBinding verseItemBinding) {
            super(verseItemBinding.root);
            this.binding = verseItemBinding;
        }
    }

    @Override
    public VersesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.verseslist_item, parent, false);
        // verseslist_item's root must be a CardView, or this cast throws ClassCastException before
        // any child is checked.
        CardView cardView = (CardView) view;
        // missingId tracks the lookup in progress, so the message thrown below names the first id
        // that is missing.
        int missingId = R.id.iv_fav_verse;
        // iv_fav_verse must be present, but it is not kept in the binding.
        if (((ImageView) ViewFinder.findChildViewById(R.id.iv_fav_verse, view)) != null) {
            missingId = R.id.tv_versebooketchapter;
            TextView bookChapter = (TextView) ViewFinder.findChildViewById(R.id.tv_versebooketchapter, view);
            if (bookChapter != null) {
                missingId = R.id.tv_versedetails;
                TextView details = (TextView) ViewFinder.findChildViewById(R.id.tv_versedetails, view);
                if (details != null) {
                    missingId = R.id.tv_versenumber;
                    TextView number = (TextView) ViewFinder.findChildViewById(R.id.tv_versenumber, view);
                    if (number != null) {
                        VerseItemBinding verseItemBinding = new VerseItemBinding(cardView, bookChapter, details, number);
                        VersesViewHolder versesViewHolder = new VersesViewHolder(verseItemBinding);
                        // The card listener is set once per holder with mode 5, before any verse
                        // is bound, so it receives the holder and adapter rather than a verse.
                        cardView.setOnClickListener(new ScoreClickListener(5, versesViewHolder, this));
                        return versesViewHolder;
                    }
                }
            }
        }
        // Reached only if one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(VersesViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HolyBibleVerse holyBibleVerse = getItem(position);
        Intrinsics.checkNotNullExpressionValue(holyBibleVerse, "getItem(...)");
        VerseItemBinding verseItemBinding = holder.binding;
        // String.valueOf is needed because passing the int directly would select setText's
        // resource-id overload and look up a string resource.
        verseItemBinding.number.setText(String.valueOf(holyBibleVerse.verseNumber));
        boolean english = Intrinsics.areEqual("", "English");
        TextView bookChapter = verseItemBinding.bookChapter;
        int chapter = holyBibleVerse.chapter;
        int book = holyBibleVerse.book;
        String verseText;
        if (english) {
            // For chapter 3 the line reads "Name : 3", using the English book name.
            bookChapter.setText(AdsInitializer.englishBookName(book) + " : " + chapter);
            verseText = holyBibleVerse.englishText;
        } else {
            // Same "Name : chapter" form, using the localized book name.
            bookChapter.setText(AdsInitializer.localizedBookName(book) + " : " + chapter);
            verseText = holyBibleVerse.localText;
        }
        // Highlight the search query in the verse text
        String searchQuery = AdsInitializer.searchQuery;
        // The span is set on this wrapper around the chosen text, and the wrapper is what the
        // details view receives.
        SpannableString spannableString = new SpannableString(verseText);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // Both the text and the query are lowercased with the default locale, so the match ignores
        // case.
        String lowerCase = verseText.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Locale queryLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(queryLocale, "getDefault(...)");
        String queryLowerCase = searchQuery.toLowerCase(queryLocale);
        Intrinsics.checkNotNullExpressionValue(queryLowerCase, "toLowerCase(...)");
        // ignoreCase is false because both strings are already lowercased; the result is -1 when
        // there is no match.
        int start = StringsKt.indexOf(lowerCase, queryLowerCase, 0, false);
        // With text "In the beginning" and query "begin", start is 7 and the span covers 7 to 12.
        if (start >= 0) spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, searchQuery.length() + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // BufferType.SPANNABLE keeps the span on the text the TextView stores.
        verseItemBinding.details.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    public static final class VersesDiffCallback extends DiffUtil.ItemCallback<HolyBibleVerse> {
        @Override
        public boolean areContentsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            // HolyBibleVerse equality decides whether a matched card is rebound with new text.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(HolyBibleVerse oldItem, HolyBibleVerse newItem) {
            // Verses are matched across lists by id alone, so a changed verse with the same id
            // updates its existing card.
            return oldItem.id == newItem.id;
        }
    }
}
