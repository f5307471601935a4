/*
 * Dialog button handler whose kind picks one of two actions. Kind 0 leaves the quiz score screen
 * for the welcome screen through the navigation controller. Any other kind saves a searched verse
 * through the fragment's AllBooksViewModel and shows a confirmation toast. target and argument are
 * cast per kind, so they must be passed in the order each branch expects, and the pressed button
 * index is never read.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import app.adapter.AdsInitializer;
import app.ui.HolyBibleVerse;

import com.obtarel.zulubible.Quiz.ScoreFragment;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.SearchFragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import databinding.ScoreBinding;

import app.viewmodel.AllBooksViewModel;

import java.time.LocalDate;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Kind 0 navigates from the score screen, and every other value saves the verse.
     */
    public final int kind;
    public final Object target, argument;

    public DialogClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                // The binding is only null-checked here, and navigation uses the fragment alone.
                ScoreBinding binding = (ScoreBinding) target;
                ScoreFragment scoreFragment = (ScoreFragment) argument;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(scoreFragment, "this$0");
                // The navigation passes an empty Bundle, so the welcome screen gets no arguments.
                NavHostFragment.findNavController(scoreFragment).navigate(R.id.action_scoreFragment_to_welcomeFragment, new Bundle());
                break;

            default:
                // Saves the chosen verse with today's date
                SearchFragment searchFragment = (SearchFragment) target;
                HolyBibleVerse verse = (HolyBibleVerse) argument;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(verse, "$it");
                AllBooksViewModel viewModel = searchFragment.viewModel.getValue();
                String bookName;
                if (Intrinsics.areEqual("", "English")) {
                    bookName = AdsInitializer.englishBookName(verse.book);
                } else {
                    bookName = AdsInitializer.localizedBookName(verse.book);
                }

                // LocalDate.toString gives the ISO year-month-day form, which is what is stored as
                // the save date.
                String date = LocalDate.now().toString();
                Intrinsics.checkNotNullExpressionValue(date, "toString(...)");
                // Book name, chapter, verse number, local text and date go in as one saved entry.
                viewModel.saveVerse(bookName, verse.chapter, verse.verseNumber, verse.localText, date);
                // The toast confirms the save using the fragment's context.
                Toast.makeText(searchFragment.getContext(), R.string.added_successfully, Toast.LENGTH_SHORT).show();
        }
    }
}
