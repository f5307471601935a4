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

import kotlin.reflect.KProperty;

import java.util.Iterator;

/**
 * Advances the quiz after an answer. It moves to the next question index, or to the score screen
 * once the iterator is exhausted.
 */
public final class NextButtonClickListener implements View.OnClickListener {

    public final QuestionBinding binding;
    public final QuestionFragment fragment;
    public final Iterator iterator;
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
        KProperty<Object>[] properties = QuestionFragment.properties;
        QuestionBinding questionBinding = this.binding;
        Intrinsics.checkNotNullParameter(questionBinding, "$this_apply");
        QuestionFragment questionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(questionFragment, "this$0");
        Iterator iterator = this.iterator;
        Intrinsics.checkNotNullParameter(iterator, "$itr");
        View rootView = this.view;
        Intrinsics.checkNotNullParameter(rootView, "$view");
        // Only acts once the button shows the next label, which answering sets. Clicks before that
        // do nothing.
        if (Intrinsics.areEqual(questionBinding.nextButton.getText(), questionFragment.getString(R.string.next))) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                // The iterator yields question indexes as Numbers.
                questionFragment.currentIndex = ((Number) next).intValue();
            } else {
                // No questions left: go to the score screen
                int score = questionFragment.answered;
                NavController navController = Navigation.findNavController(rootView);
                Bundle bundle = new Bundle();
                // Every question was offered, so none count as unattempted. The score is the
                // number of correct answers.
                bundle.putInt("unattemptedQuestions", 0);
                bundle.putInt("playerScore", score);
                navController.navigate(R.id.action_questionFragment_to_scoreFragment, bundle);
                FragmentActivity activity = questionFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                AdsInitializer.showInterstitialAd(activity);
            }
            questionFragment.showQuestion();
            // Re-enable the options that answering disabled.
            questionBinding.tvOption1.setClickable(true);
            questionBinding.tvOption2.setClickable(true);
            questionBinding.tvOption3.setClickable(true);
            questionBinding.tvOption4.setClickable(true);
            questionFragment.resetOptionBackgrounds();
            int progress = questionFragment.progress;
            // Steps of 10 stop once 100 is reached: from 90 it becomes 100 and then stays there.
            if (progress < 100) {
                questionFragment.progress = progress + 10;
            }
            questionFragment.updateProgress();
        }
    }
}
