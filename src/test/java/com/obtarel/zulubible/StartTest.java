/*
 * Builds MainActivity, waits for the verse card's RecyclerView to fill, then gathers the visible
 * texts of the window and of the dialog left open by setup and checks them for the testament
 * buttons and the language options. The other test classes reuse texts and waitUntil: texts walks
 * a view tree depth-first, and waitUntil keeps pumping the main looper until asynchronous results
 * reach the views.
 */
package com.obtarel.zulubible;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: launches MainActivity as a launcher would and prints what the welcome screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void welcomeScreenShowsTheVerseOfTheDayTheTestamentsAndTheLanguageChoice() {
        // setup() runs create, start, postCreate, resume and visible, so the window is attached
        // and the first dialog has been shown before get() returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView card = activity.findViewById(R.id.recycler_view);
        // The card's rows arrive asynchronously, and reading texts(card).get(0) before any child
        // exists would throw IndexOutOfBoundsException.
        waitUntil(() -> card.getChildCount() > 0);
        List<String> shown = texts(activity.getWindow().getDecorView());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> asked = texts(dialog.getWindow().getDecorView());
        System.out.println("Welcome screen:\n  " + String.join("\n  ", shown));
        System.out.println("Dialog:\n  " + String.join("\n  ", asked));

        // The verse of the day: its text and its reference, in both languages until one is chosen.
        assertTrue(texts(card).get(0).contains("\n"));
        // List.contains compares whole entries with equals, so each label must be the complete
        // text of one view, not a substring of one.
        assertTrue(shown.contains("Old Testament"));
        assertTrue(shown.contains("New Testament"));
        assertTrue(asked.contains("Choose your option"));
        assertTrue(asked.contains("IsiZulu only"));
        assertTrue(asked.contains("English Only"));
        assertTrue(asked.contains("Both"));
    }

    /** The texts of the visible text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Hiding a view hides its whole subtree, so the walk stops here for both INVISIBLE and
        // GONE.
        if (root.getVisibility() != View.VISIBLE) return texts;
        // Empty text views are left out, and a Button is a TextView, so button labels are
        // collected too.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // A parent comes before its children, and each child's subtree comes before the next
            // child's, giving a depth-first pre-order.
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }

    /** Runs the main looper until the condition holds; Room answers on its own threads. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs every task due on the main looper so that results posted from other threads get
            // delivered; the 20 ms sleep then gives those threads time to post more.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
