/*
 * Drives MainActivity through several launches as a user would, with the static fields of
 * AdsInitializer serving as the settings the screens read and write: language mode, text size,
 * typeface and theme colour. Each start() creates a fresh activity in the same process, so a test
 * resets the static fields it wants to see restored from storage. Other tests cover copying and
 * sharing a daily-verse card, the more-apps link, restarts caused by the theme menu, and deleting
 * a bookmark through a confirmation dialog.
 */
package com.obtarel.zulubible;

import static com.obtarel.zulubible.StartTest.texts;
import static com.obtarel.zulubible.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.AdsInitializer;
import app.viewmodel.AllBooksViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Welcome, settings, daily verses and bookmarks, driven from MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSettingsTest {

    @Test
    public void languageTextSizeAndTypefaceChosenApplyAndSurviveARestart() {
        MainActivity first = start();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "IsiZulu only"
        first.findViewById(R.id.old_testament).performClick();
        // Book names load asynchronously, so the test waits until the first book appears.
        waitUntil(() -> texts(root(first)).contains("UGenesise"));
        // The combined form "UGenesise | Genesis" must not appear once isiZulu alone is chosen.
        assertFalse(texts(root(first)).contains("UGenesise | Genesis"));

        AdsInitializer.languageMode = 0; // what a new process starts with
        MainActivity second = start();
        // The very same dialog object is still the latest, so the second start showed no new
        // dialog and the first run's choice was kept.
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog()); // not asked again
        shadowOf(second).clickMenuItem(R.id.sidemenu);
        shadowOf(Looper.getMainLooper()).idle();
        TextView options = second.findViewById(R.id.options);
        assertEquals("Show: IsiZulu Only", options.getText().toString());
        options.performClick();
        // In this dialog NEUTRAL picks English only, as the label below confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Show: English only", options.getText().toString());
        ((SeekBar) second.findViewById(R.id.seekBar)).setProgress(28);
        // A progress of 28 is shown as 30, so the label is the SeekBar progress plus 2, and
        // textSize also becomes 30.
        assertEquals("30", ((TextView) second.findViewById(R.id.seekBarSize)).getText().toString());
        second.findViewById(R.id.button15).performClick(); // Default Bold
        assertEquals(15, AdsInitializer.typefaceNo);
        assertEquals(30, AdsInitializer.textSize);
        second.findViewById(R.id.button3).performClick(); // EB Garamond

        AdsInitializer.languageMode = 0;
        // Resetting textSize to 22 as well shows that the 30 checked later was restored from
        // storage, not left over in the static field.
        AdsInitializer.textSize = 22;
        MainActivity third = start();
        third.findViewById(R.id.new_testament).performClick();
        // Waits for "Matthew" so that the book list has loaded before going back.
        waitUntil(() -> texts(root(third)).contains("Matthew"));
        third.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(third).clickMenuItem(R.id.search); // daily verses
        // Checks both that the view exists and that it has text, because a null check alone could
        // pass before the verse has loaded.
        waitUntil(() -> third.findViewById(R.id.text_verse_from1) != null
                && ((TextView) third.findViewById(R.id.text_verse_from1)).length() > 0);
        third.findViewById(R.id.text_verse_from1).performClick(); // opens its chapter
        waitUntil(() -> third.findViewById(R.id.eng) != null);
        TextView english = third.findViewById(R.id.eng);
        // English only shows eng and hides local, and the size 30 and EB Garamond (typefaceNo 3),
        // both chosen in the second run, survive the restart.
        assertEquals(View.VISIBLE, english.getVisibility());
        assertEquals(View.GONE, third.<View>findViewById(R.id.local).getVisibility());
        // getTextSize returns pixels, so 30 matches only at Robolectric's default density of 1.
        assertEquals(30f, english.getTextSize(), 0.01f);
        // assertSame requires the very Typeface object held in AdsInitializer.typeface, not an
        // equal one.
        assertSame(AdsInitializer.typeface, english.getTypeface());
        assertEquals(3, AdsInitializer.typefaceNo);
    }

    @Test
    public void dailyVerseCardsCopyAndShareAndTheThemeSwitchRestarts() {
        MainActivity activity = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        // getNextStartedActivity removes the intent from the shadow's queue, so later calls see
        // only intents started afterwards.
        assertEquals("play.google.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
        shadowOf(activity).clickMenuItem(R.id.search);
        // More than eight texts means the cards have filled.
        waitUntil(() -> texts(root(activity)).size() > 8);
        List<String> shown = texts(root(activity));
        activity.findViewById(R.id.image_verses_copy1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must begin with the first card's verse, which is the entry right after
        // the "Verse of the day" heading, and copied is passed as the message so a failure prints
        // it.
        assertTrue(copied, copied.startsWith(shown.get(shown.indexOf("Verse of the day") + 1)));
        activity.findViewById(R.id.image_verses_share1).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // Sharing sends exactly the text that copy put on the clipboard.
        assertEquals(copied, shared.getStringExtra(Intent.EXTRA_TEXT));

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(activity).clickMenuItem(R.id.black);
        // A theme applies only when an activity is created, so choosing black finishes this
        // activity and starts MainActivity again.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MainActivity restarted = start();
        assertEquals(restarted.getColor(R.color.white), // the black theme's text colour
                restarted.getTheme().obtainStyledAttributes(new int[] {android.R.attr.textColor})
                        .getColor(0, 0));
        // themeColor holds the colour resource id, not the resolved ARGB value.
        assertEquals(R.color.white, AdsInitializer.themeColor);
        assertEquals(restarted.getColor(R.color.black), background(restarted));
        assertEquals(restarted.getColor(R.color.white), ((TextView) restarted.findViewById(R.id.old_testament)).getCurrentTextColor());

        shadowOf(restarted).clickMenuItem(R.id.Brown);
        MainActivity brown = start();
        // After the brown choice the window is 0xFFFAFAFA and the text is 0xDE000000, and only the
        // action bar takes the brown colour.
        assertEquals(0xFFFAFAFA, background(brown));
        assertEquals(0xDE000000, ((TextView) brown.findViewById(R.id.old_testament)).getCurrentTextColor());
        // The action bar container keeps its background in the private mBackground field, which is
        // read by reflection.
        assertEquals(brown.getColor(R.color.brown), ((ColorDrawable) ReflectionHelpers.getField(
                brown.findViewById(androidx.appcompat.R.id.action_bar_container), "mBackground")).getColor());
    }

    @Test
    public void aBookmarkTapAsksToDeleteNoKeepsItOkRemovesIt() {
        MainActivity activity = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saves the bookmark straight through the activity-scoped AllBooksViewModel, so the
        // bookmarks screen has a row to show.
        new ViewModelProvider(activity).get(AllBooksViewModel.class)
                .saveVerse("UGenesise", 1, 1, "Ekuqaleni", "2024-01-01");
        shadowOf(activity).clickMenuItem(R.id.bookmarks);
        // The reference is built from the book, chapter and verse: "UGenesise" with 1 and 1
        // becomes "UGenesise 1:1".
        waitUntil(() -> texts(root(activity)).contains("UGenesise 1:1"));
        assertTrue(texts(root(activity)).contains("Ekuqaleni"));
        assertTrue(texts(root(activity)).contains("2024-01-01"));

        View row = activity.findViewById(R.id.bookmark_reference);
        ((View) row.getParent()).performClick();
        // NEGATIVE closes the dialog and keeps the row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(root(activity)).contains("UGenesise 1:1"));
        ((View) row.getParent()).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row disappears only after the deletion completes asynchronously, so the test waits
        // for it.
        waitUntil(() -> !texts(root(activity)).contains("UGenesise 1:1"));
    }

    private static MainActivity start() {
        // Calls setup() only, so any dialog the app shows stays open and each test answers it
        // itself.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int background(Activity activity) {
        // The cast fails unless the window background is a ColorDrawable.
        return ((ColorDrawable) root(activity).getBackground()).getColor();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
