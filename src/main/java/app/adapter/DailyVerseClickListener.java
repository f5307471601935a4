/*
 * Handles taps that open the verses screen at the chapter of a given verse, starting from the
 * daily verse screen. onClick reads the verse's book and chapter and looks up the localized book
 * name. It puts those three values in a Bundle and navigates with the NavController found from the
 * clicked view. Both mode values run the same steps.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ui.HolyBibleVerse;
import com.obtarel.zulubible.R;
import kotlin.jvm.internal.Intrinsics;

public final class DailyVerseClickListener implements View.OnClickListener {
    /**
     * Selects a branch in onClick; mode 0 and every other value lead to identical navigation.
     */
    public final int mode;
    public final HolyBibleVerse verse;

    public DailyVerseClickListener(HolyBibleVerse verse, int mode) {
        this.mode = mode;
        this.verse = verse;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(verse, "$holyBible");
                int book = verse.book;
                String localizedBookName = AdsInitializer.localizedBookName(book);
                Intrinsics.checkNotNull(view);
                // findNavController walks up from the clicked view to its navigation host. It
                // throws IllegalStateException if the view is not inside a NavHostFragment's
                // hierarchy.
                NavController controller = Navigation.findNavController(view);
                Bundle bundle = new Bundle();
                // The key is "bookName", but the value is the book number; the readable name goes
                // under "realName".
                bundle.putInt("bookName", book);
                bundle.putInt("chapter", verse.chapter);
                bundle.putString("realName", localizedBookName);
                // Navigating by action id needs the current destination to define this action,
                // otherwise navigate throws IllegalArgumentException.
                controller.navigate(R.id.action_dailyVerseFragment_to_versesFragment, bundle);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(verse, "$holyBible");
                int book = verse.book;
                String localizedBookName = AdsInitializer.localizedBookName(book);
                Intrinsics.checkNotNull(view);
                NavController controller = Navigation.findNavController(view);
                Bundle bundle = new Bundle();
                bundle.putInt("bookName", book);
                bundle.putInt("chapter", verse.chapter);
                bundle.putString("realName", localizedBookName);
                controller.navigate(R.id.action_dailyVerseFragment_to_versesFragment, bundle);
                return;
            }
        }
    }
}
