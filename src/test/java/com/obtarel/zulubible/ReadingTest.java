/*
 * Robolectric tests that drive MainActivity as a user would. They cover the verse actions, chapter
 * paging at a book's bounds, the title shortcut to the book list, search with bookmarking, and
 * whether each screen leaves coroutines running after the user comes back to it. Helpers open a
 * given chapter through the testament, book and chapter lists, and they wait for a marker view of
 * each screen before tapping. Stored bookmarks are checked by reading the table directly.
 */
package com.obtarel.zulubible;

import static com.obtarel.zulubible.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdsInitializer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Books, chapters, verses and search, driven from MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private MainActivity activity;

    @Test
    public void tappedVersesAreReadAloudCopiedSharedAndBookmarked() {
        open(0); // UGenesise 1
        // Verses 1 and 3 are tapped, each followed by a newline; this is the text the actions
        // below should use.
        String selected = text(0, R.id.local) + "\n" + text(2, R.id.local) + "\n";
        tap(0);
        tap(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
        activity.findViewById(R.id.audio).performClick();
        assertEquals(selected, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The header names the book, the chapter and the range from the first to the last tapped
        // verse, 1-3 here, even though verse 2 was not tapped.
        assertEquals("UGenesise : 1 :1-3\n " + selected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying clears the selection and hides the bar, so the verses are tapped again before
        // sharing.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout).getVisibility());

        tap(0);
        tap(2);
        // Registering a text/plain ACTION_SEND handler gives the share intent a target in
        // Robolectric's package manager.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), new ResolveInfo());
        activity.findViewById(R.id.share).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("UGenesise : 1 :1-3\n " + selected, shared.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        assertEquals("play.google.com", shadowOf(activity).getNextStartedActivity().getData().getHost());

        // The stored row must name verse 3 alone, so this tap starts a new selection of one verse.
        tap(2);
        activity.findViewById(R.id.bookmark).performClick();
        // substring(3) drops the three-character "3. " prefix to leave the verse text, the date is
        // today's in ISO form, and the wait covers the insert finishing.
        waitUntil(() -> bookmarks().contains("UGenesise 1:3 " + text(2, R.id.local).substring(3) + " " + LocalDate.now()));
    }

    @Test
    public void nextAndPreviousStopAtTheBookBounds() {
        open(7); // Ruth: chapters of 22, 23, 18 and 22 verses
        TextView title = activity.findViewById(R.id.chapter_text_view);
        // Chapter 1's title ends in " :1", and stripping it leaves the book name used below.
        String name = title.getText().toString().replace(" :1", "");
        activity.findViewById(R.id.back_button).performClick();
        // Back on chapter 1 stays there, shows the caught-up toast and rewrites the title as
        // "name: 1".
        assertEquals(activity.getString(R.string.caught_up), ShadowToast.getTextOfLatestToast());
        assertEquals(name + ": 1", title.getText().toString());
        assertNotNull(AdsInitializer.interstitialAd); // loaded by the press, not shown
        for (int verses : new int[] {23, 18, 22}) {
            activity.findViewById(R.id.next_button).performClick();
            // Each press loads the next chapter, and its verse count of 23, 18 and then 22 shows
            // which one is open.
            waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == verses);
        }
        assertEquals(name + " : 4", title.getText().toString());
        activity.findViewById(R.id.next_button).performClick();
        // Two presses at chapter 4, the last, both keep it there, with the end toast and the title
        // rewritten as "name: 4".
        activity.findViewById(R.id.next_button).performClick();
        assertEquals(activity.getString(R.string.end_of_chapter), ShadowToast.getTextOfLatestToast());
        assertEquals(name + ": 4", title.getText().toString());
        activity.findViewById(R.id.back_button).performClick();
        assertEquals(name + " : 3", title.getText().toString());
        // Back from chapter 4 goes to chapter 3, and its 18 verses show that the list reloaded.
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 18);
    }

    @Test
    public void theChapterTitleOpensTheBookListAndBackReturns() {
        open(31); // UJona 1
        TextView title = activity.findViewById(R.id.chapter_text_view);
        String shown = title.getText().toString();
        // Tapping the title opens the Old Testament book list, which shows its chapter-count views
        // and 39 rows.
        title.performClick();
        waitUntil(() -> activity.findViewById(R.id.noofchapters) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 39); // getOldTestamentBooks
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> activity.findViewById(R.id.chapter_text_view) != null);
        assertEquals(shown, ((TextView) activity.findViewById(R.id.chapter_text_view)).getText().toString());
    }

    @Test
    public void searchListsTheHighlightedMatchesAndSavesOne() {
        start();
        openBooks();
        shadowOf(activity).clickMenuItem(R.id.search);
        waitUntil(() -> activity.findViewById(R.id.search_text) != null);
        EditText field = activity.findViewById(R.id.search_text);
        // Blank input is refused with a toast and no search is run.
        field.setText("  ");
        activity.findViewById(R.id.search_but).performClick();
        assertEquals("Kufanele ubhale okuthile ukuze uthole imiphumela", ShadowToast.getTextOfLatestToast());
        // The padded, lower-case query still finds the capitalised "Ekuqaleni" below, so matching
        // ignores case and surrounding spaces.
        field.setText(" ekuqaleni ");
        activity.findViewById(R.id.search_but).performClick();
        waitUntil(() -> activity.findViewById(R.id.search_text) == null && rows() > 1);
        assertEquals("UGenesise : 1", text(0, R.id.tv_versebooketchapter));
        Spanned details = (Spanned) ((TextView) row(0).findViewById(R.id.tv_versedetails)).getText();
        // The first ForegroundColorSpan marks the matched word within the verse text.
        ForegroundColorSpan span = details.getSpans(0, details.length(), ForegroundColorSpan.class)[0];
        assertEquals("Ekuqaleni", details.subSequence(details.getSpanStart(span), details.getSpanEnd(span)).toString());

        row(0).performClick();
        // The positive button of the confirm dialog saves the tapped result as a bookmark that
        // holds the whole verse text.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> bookmarks().contains("UGenesise 1:1 " + details + " " + LocalDate.now()));

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> activity.findViewById(R.id.search_text) != null);
        ((EditText) activity.findViewById(R.id.search_text)).setText("ekuqaleni%"); // the text holds no "%"
        activity.findViewById(R.id.search_but).performClick();
        waitUntil(() -> activity.findViewById(R.id.search_text) == null && rows() > 1);
        // A trailing % leaves the outcome unchanged: the first verse listed is the same as for the
        // plain word.
        assertEquals(details.toString(), text(0, R.id.tv_versedetails));
    }

    @Test
    public void screensLeftAndReturnedToKeepNoCollectorOfTheirOldViews() {
        open(0);
        activity.findViewById(R.id.next_button).performClick();
        shadowOf(activity).clickMenuItem(R.id.sidemenu);
        waitUntil(() -> activity.findViewById(R.id.options) != null);
        // Each return goes back one screen up the stack: verses, chapters, books, then welcome.
        returnTo(R.id.local);
        returnTo(R.id.chaptername);
        returnTo(R.id.noofchapters);
        returnTo(R.id.old_testament);
        shadowOf(activity).clickMenuItem(R.id.search); // daily verses
        waitUntil(() -> activity.findViewById(R.id.text_verse_from1) != null);
        activity.findViewById(R.id.text_verse_from1).performClick();
        waitUntil(() -> activity.findViewById(R.id.local) != null);
        returnTo(R.id.text_verse_from1);
        returnTo(R.id.old_testament);
        shadowOf(activity).clickMenuItem(R.id.quiz);
        // The level list has replaced the welcome screen once the testament button is gone and
        // rows exist.
        waitUntil(() -> activity.findViewById(R.id.old_testament) == null && rows() > 0);
        tap(0);
        waitUntil(() -> activity.findViewById(R.id.tv_question) != null);
        returnTo(R.id.recycler_view);
    }

    /** Goes back to the screen that shows this view, which must run no collector of its old views. */
    private void returnTo(int id) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> activity.findViewById(id) != null);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // A fragment's lifecycleScope lasts while the fragment waits on the back stack, so a job
        // still active there after its view was rebuilt would be left from the earlier view.
        Job scope = LifecycleOwnerKt.getLifecycleScope(screen).getCoroutineContext().get(Job.Key);
        assertEquals(screen.toString(), 0, SequencesKt.count(scope.getChildren(), Job::isActive));
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dismisses the dialog shown at launch with its positive button before anything else is
        // tapped.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void openBooks() {
        start();
        activity.findViewById(R.id.old_testament).performClick();
        waitUntil(() -> activity.findViewById(R.id.noofchapters) != null);
    }

    /** Opens chapter 1 of the Old Testament book at this index. */
    private void open(int book) {
        openBooks();
        tap(book);
        // chaptername marks the chapter list and local marks the verse list; each wait keeps the
        // next tap off the screen that came before.
        waitUntil(() -> activity.findViewById(R.id.chaptername) != null);
        tap(0);
        waitUntil(() -> activity.findViewById(R.id.local) != null);
    }

    private int rows() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Counts laid-out rows rather than adapter items, and returns 0 while no list is on
        // screen.
        return list == null ? 0 : list.getChildCount();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) {
        row(position).performClick();
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /** Each stored bookmark as "book chapter:verse text date". */
    private List<String> bookmarks() {
        List<String> found = new ArrayList<>();
        // Reads the table through Room's open helper, so it sees what was stored no matter which
        // screen is showing.
        try (Cursor c = ((BibleApplication) activity.getApplication()).getDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT b, c, v, t, d FROM sb_bookmarks")) {
            while (c.moveToNext()) {
                found.add(c.getString(0) + " " + c.getInt(1) + ":" + c.getInt(2) + " " + c.getString(3) + " " + c.getString(4));
            }
        }
        return found;
    }
}
