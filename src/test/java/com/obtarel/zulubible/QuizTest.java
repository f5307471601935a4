/*
 * Robolectric tests that play one Rookie quiz through the real screens and check the score
 * screen's response to a pass and to a fail. playRookie answers each question by reading the right
 * answer from the current QuestionFragment and then tapping either it or a wrong option. The
 * helpers find the shown screen through the nav host, idle the main looper after each click, and
 * poll with waitFor until rows load.
 */
package com.obtarel.zulubible;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.zulubible.Quiz.QuestionFragment;
import com.obtarel.zulubible.Quiz.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.function.BooleanSupplier;

/** Welcome menu "quiz" -> level chooser -> ten questions -> score, as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private MainActivity activity;
    /**
     * Option ids in display order, so a 1-based answer n maps to OPTIONS[n - 1].
     */
    private static final int[] OPTIONS = {R.id.tv_option1, R.id.tv_option2, R.id.tv_option3, R.id.tv_option4};

    @Test
    public void eightRightUnlocksTheNextLevel() {
        // Eight right out of ten passes, while the seven-right test below is refused, so the
        // threshold sits between them.
        playRookie(8);
        assertEquals("8", text(R.id.tv_correct));
        assertEquals("2", text(R.id.tv_incorrect));
        assertEquals("0", text(R.id.tv_unattempted));
        // Play again after a passing score returns to the level chooser, where Enthusiast must now
        // be listed.
        click(R.id.btn_play_again);
        waitFor(() -> level("Enthusiast") != null);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
        // setup() runs the Settings activity through create, start and resume, so a crash there
        // fails the test.
        Robolectric.buildActivity(Settings.class, settings).setup();
    }

    @Test
    public void sevenRightIsRefusedAndExitGoesHome() {
        playRookie(7);
        assertEquals("3", text(R.id.tv_incorrect));
        click(R.id.btn_play_again);
        // Seven right is refused: a toast explains and the score screen stays.
        assertEquals(activity.getString(R.string.less_score), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.scoreFragment, destination());
        click(R.id.iv_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.welcomeFragment, destination());
    }

    private void playRookie(int right) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.quiz);
        waitFor(() -> level("Rookie") != null);
        level("Rookie").performClick();
        // Idling runs the pending navigation so the first question fragment becomes current.
        shadowOf(getMainLooper()).idle();
        HashSet<String> seen = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            QuestionFragment quiz = (QuestionFragment) current();
            // Question texts go into a set; ten distinct entries after the loop mean no question
            // came up twice.
            seen.add(text(R.id.tv_question));
            // The label shows the share already answered: 0% before the first question, 90% before
            // the tenth.
            assertEquals(i * 10 + "%", text(R.id.tv_progress_bar));
            int answer = quiz.questions.get(quiz.currentIndex).answer;
            // answer % 4 + 1 always picks a different option: 1 gives 2, 3 gives 4 and 4 wraps to
            // 1.
            int chosen = i < right ? answer : answer % 4 + 1;
            click(OPTIONS[chosen - 1]);
            // Drawables are compared by ConstantState because each getDrawable call returns a new
            // instance that shares the same state.
            assertEquals(bg(R.drawable.correct_option_bg), find(OPTIONS[answer - 1]).getBackground().getConstantState());
            if (chosen != answer) {
                assertEquals(bg(R.drawable.incorrect_option_bg), find(OPTIONS[chosen - 1]).getBackground().getConstantState());
            }
            // Once a question is answered, no option may be tapped again.
            for (int id : OPTIONS) assertFalse(find(id).isClickable());
            click(R.id.btn_next);
        }
        assertEquals(10, seen.size());
        assertEquals(R.id.scoreFragment, destination());
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private Fragment current() {
        // The primary navigation fragment of the nav host's child manager is the screen being
        // shown.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        return host().getNavController().getCurrentDestination().getId();
    }

    private View find(int id) {
        return current().requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private Object bg(int res) {
        return activity.getDrawable(res).getConstantState();
    }

    private void click(int id) {
        find(id).performClick();
        // Idling after each click lets posted work, such as navigation and view updates, finish
        // before the next check.
        shadowOf(getMainLooper()).idle();
    }

    private View level(String name) {
        Fragment f = current();
        // Returning null rather than throwing while the screen or list is not ready lets waitFor
        // keep polling.
        if (f == null || f.getView() == null) return null;
        RecyclerView list = f.requireView().findViewById(R.id.recycler_view);
        if (list == null) return null;
        // Only attached children are searched, and each row must be a TextView that holds the
        // level name.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row).getText().toString())) return row;
        }
        return null;
    }

    private void waitFor(BooleanSupplier condition) {
        // Up to 300 rounds of idling and a 20 ms sleep, about six seconds, give work on other
        // threads time to post back.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Checking once more makes a condition that never held fail the test instead of passing.
        assertTrue(condition.getAsBoolean());
    }
}
