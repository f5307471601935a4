/*
 * Handles the quiz Next button. It acts only when the button shows the next string, which
 * ClickDispatcher sets once an option is picked. It then sets the fragment's current question from
 * the shared iterator, or, once the iterator is exhausted, navigates to the score screen with the
 * correct-answer count and shows an interstitial ad. Either way it redisplays the question,
 * re-enables all four options, clears highlights and raises progress by ten while below 100.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.adapter.AdsInitializer;

import com.obtarel.zulubible.Quiz.QuestionFragment;
import com.obtarel.zulubible.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.QuestionBinding;

import java.util.Iterator;

public final class NextButtonClickListener implements View.OnClickListener {

    public final QuestionBinding binding;
    public final QuestionFragment fragment;
    /**
     * The iterator yields question indices as Numbers, and each acting click consumes one.
     */
    public final Iterator iterator;
    /**
     * The fragment's root view is used to find the NavController, while the clicked view passed to
     * onClick is ignored.
     */
    public final View view;

    public NextButtonClickListener(QuestionBinding questionBinding, QuestionFragment questionFragment,
                                   Iterator iterator, View view) {
        this.binding = questionBinding;
        this.fragment = questionFragment;
        this.iterator = iterator;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(iterator, "$itr");
        View rootView = this.view;
        Intrinsics.checkNotNullParameter(rootView, "$view");
        // Until an option has been picked, the text differs and the click does nothing.
        if (Intrinsics.areEqual(binding.nextButton.getText(), fragment.getString(R.string.next))) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                // currentIndex is taken from the iterator's value rather than incremented.
                fragment.currentIndex = ((Number) next).intValue();
            } else {
                // No questions left: go to the score screen
                int score = fragment.answered;
                NavController navController = Navigation.findNavController(rootView);
                Bundle bundle = new Bundle();
                // Unattempted questions are always reported as 0 from here.
                bundle.putInt("unattemptedQuestions", 0);
                bundle.putInt("playerScore", score);
                navController.navigate(R.id.action_questionFragment_to_scoreFragment, bundle);
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                AdsInitializer.showInterstitialAd(activity);
            }
            // This and the steps below run after either branch, including after navigating to the
            // score screen.
            fragment.showQuestion();
            binding.tvOption1.setClickable(true);
            binding.tvOption2.setClickable(true);
            binding.tvOption3.setClickable(true);
            binding.tvOption4.setClickable(true);
            fragment.resetOptionBackgrounds();
            int progress = fragment.progress;
            // Progress rises in steps of 10, so 90 becomes 100 and then stays at 100 on later
            // clicks.
            if (progress < 100) {
                fragment.progress = progress + 10;
            }
            // updateProgress runs even when progress did not change.
            fragment.updateProgress();
        }
    }
}
