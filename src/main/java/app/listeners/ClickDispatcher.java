/*
 * One View click handler serves several screens. The kind given at construction picks the branch,
 * and target and argument are cast to that branch's types, so a mismatched pair fails with
 * ClassCastException only when the view is clicked. Kind 0 records a pick of the second quiz
 * option, plays a right or wrong sound and locks the options until NextButtonClickListener moves
 * on. Kinds 1 to 3 hand the list item under a view holder to its adapter's onItemClick. Any other
 * kind shares a text link through an ACTION_SEND intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.AdsInitializer;
import app.adapter.DailyVerseAdapter;
import app.adapter.GospelOfTheDayAdapter;
import app.adapter.PsalmOfTheDayAdapter;
import app.adapter.QuizLevelAdapter;

import com.obtarel.zulubible.Quiz.QuestionFragment;
import com.obtarel.zulubible.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import databinding.QuestionBinding;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Kinds 0 to 3 have their own cases, and every other value, negative ones included, takes the
     * link-sharing branch.
     */
    public final int kind;
    /**
     * For kind 0 this is the QuestionFragment, for kinds 1 to 3 the view holder, and otherwise the
     * link String.
     */
    public final Object target;
    /**
     * For kind 0 this is the QuestionBinding, for kinds 1 to 3 the adapter, and otherwise the
     * DailyVerseHolder.
     */
    public final Object argument;

    public ClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                // Second quiz option chosen
                QuestionFragment questionFragment = (QuestionFragment) target;
                QuestionBinding binding = (QuestionBinding) argument;
                // Both checks throw at once if either object is null, before any view is touched.
                Intrinsics.checkNotNullParameter(questionFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Clearing earlier highlights first leaves the second option as the only one with
                // the selected background.
                questionFragment.resetOptionBackgrounds();
                View optionView = binding.tvOption2;
                optionView.setBackgroundResource(R.drawable.selected_option_bg);
                questionFragment.selectedAnswer = 2;
                // Answers are option numbers, so a question whose answer is 2 takes the correct
                // branch. There quiztrue plays, answered rises (say from 3 to 4) and
                // selectedAnswer goes back to 0.
                if (2 == questionFragment.questions.get(questionFragment.currentIndex).answer) {
                    Context context = questionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AdsInitializer.playSound(R.raw.quiztrue, context);
                    // NextButtonClickListener later sends this count to the score screen as
                    // playerScore.
                    questionFragment.answered++;
                    questionFragment.selectedAnswer = 0;
                } else {
                    Context context = questionFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AdsInitializer.playSound(R.raw.quizwrong, context);
                }
                // highlightAnswer runs for both outcomes, after the sound.
                questionFragment.highlightAnswer();
                String nextText = questionFragment.getString(R.string.next);
                // NextButtonClickListener acts only while the button shows this next text, so
                // setting it here is what lets the quiz advance.
                binding.nextButton.setText(nextText);
                // Locking all four options stops a second answer to the same question, and
                // NextButtonClickListener makes them clickable again.
                binding.tvOption1.setClickable(false);
                binding.tvOption3.setClickable(false);
                binding.tvOption4.setClickable(false);
                optionView.setClickable(false);
                break;

            case 1:
                // GospelOfTheDayAdapter item click
                GospelOfTheDayAdapter.GospelViewHolder viewHolderGospel = (GospelOfTheDayAdapter.GospelViewHolder) target;
                GospelOfTheDayAdapter gospelAdapter = (GospelOfTheDayAdapter) argument;
                Intrinsics.checkNotNullParameter(viewHolderGospel, "$viewHolder");
                Intrinsics.checkNotNullParameter(gospelAdapter, "this$0");
                // The item is read at click time from the holder's current adapter position, not
                // the position it was bound at. onItemClick must be a Function1 that takes
                // that item.
                Object dayGospel = gospelAdapter.getCurrentList().get(viewHolderGospel.getAdapterPosition());
                // This check throws if the list holds null at that position.
                Intrinsics.checkNotNullExpressionValue(dayGospel, "getItem(...)");
                ((Function1) gospelAdapter.onItemClick).invoke(dayGospel);
                break;

            case 2:
                // PsalmOfTheDayAdapter item click
                PsalmOfTheDayAdapter.PsalmViewHolder viewHolderPsalm = (PsalmOfTheDayAdapter.PsalmViewHolder) target;
                PsalmOfTheDayAdapter psalmAdapter = (PsalmOfTheDayAdapter) argument;
                Intrinsics.checkNotNullParameter(viewHolderPsalm, "$viewHolder");
                Intrinsics.checkNotNullParameter(psalmAdapter, "this$0");
                // As in the gospel case, the position is read when the click happens.
                Object dayPsalm = psalmAdapter.getCurrentList().get(viewHolderPsalm.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(dayPsalm, "getItem(...)");
                ((Function1) psalmAdapter.onItemClick).invoke(dayPsalm);
                break;

            case 3:
                // QuizLevelAdapter item click
                QuizLevelAdapter.QuizLevelViewHolder viewHolderQuiz = (QuizLevelAdapter.QuizLevelViewHolder) target;
                QuizLevelAdapter quizAdapter = (QuizLevelAdapter) argument;
                Intrinsics.checkNotNullParameter(viewHolderQuiz, "$viewHolder");
                Intrinsics.checkNotNullParameter(quizAdapter, "this$0");
                // The quiz level item at the holder's current position goes to the adapter's
                // onItemClick.
                Object dayQuiz = quizAdapter.getCurrentList().get(viewHolderQuiz.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(dayQuiz, "getItem(...)");
                ((Function1) quizAdapter.onItemClick).invoke(dayQuiz);
                break;

            default:
                // DailyVerseAdapter app link share
                String appLink = (String) target;
                DailyVerseAdapter.DailyVerseHolder viewHolderVerse = (DailyVerseAdapter.DailyVerseHolder) argument;
                Intrinsics.checkNotNullParameter(appLink, "$appLink");
                Intrinsics.checkNotNullParameter(viewHolderVerse, "this$0");
                // The body is the app link and the subject is the whatsapp string resource, sent
                // as a text/plain ACTION_SEND through the item view's context.
                Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT,
                                viewHolderVerse.itemView.getContext().getString(R.string.whatsapp))
                        .putExtra(Intent.EXTRA_TEXT, appLink);
                Intrinsics.checkNotNullExpressionValue(shareIntent, "putExtra(...)");
                viewHolderVerse.itemView.getContext().startActivity(shareIntent);
                break;
        }
    }
}
