/*
 * Click handler that saves one verse (book name, chapter, verse number and text) through the
 * fragment's AllBooksViewModel, stamped with today's date, and confirms with a toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.obtarel.zulubible.R;
import com.obtarel.zulubible.VersesFragment;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.AllBooksViewModel;

public final class SaveVerseClickListener implements View.OnClickListener {
    public final VersesFragment fragment;
    /**
     * Chapter and verse are fixed at construction, so a listener built for one row keeps saving
     * those values even after the fragment moves to another chapter.
     */
    public final int chapter;
    public final int verse;
    public final String savedVerse;

    public SaveVerseClickListener(VersesFragment fragment, int chapter, int verse, String savedVerse) {
        this.fragment = fragment;
        this.chapter = chapter;
        this.verse = verse;
        this.savedVerse = savedVerse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(savedVerse, "$savedVerse");
        AllBooksViewModel allBooksViewModel = fragment.getViewModel();
        String realName = fragment.realName;
        if (realName != null) {
            // LocalDate.now() uses the device's default time zone, and toString() gives the
            // yyyy-MM-dd form.
            String localDate = LocalDate.now().toString();
            Intrinsics.checkNotNullExpressionValue(localDate, "toString(...)");
            allBooksViewModel.saveVerse(realName, chapter, verse, savedVerse, localDate);
            Toast.makeText(fragment.getContext(), R.string.added_successfully, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when realName is unset; the call throws, so nothing is saved and no toast
        // appears.
        Intrinsics.throwUninitializedPropertyAccessException("realName");
        throw null;
    }
}
