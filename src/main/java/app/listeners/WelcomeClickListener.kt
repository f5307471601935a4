/*
 * Routes clicks by kind, casting first and second for each case. Kind 0 picks the first quiz
 * option, and kind 1 opens the books screen for the Old Testament. Kind 2 and any other kind not
 * listed hand the tapped chapter or verse to its adapter, and kind 3 copies a string to the
 * clipboard. Unlike in the other listeners, second is non-null for every kind.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.Navigation.findNavController
import app.adapter.AdsInitializer
import app.adapter.ChapterAdapter
import app.adapter.DailyVerseAdapter
import app.adapter.FoodForSoulAdapter
import app.ui.HolyBibleVerse
import com.obtarel.zulubible.Quiz.QuestionFragment
import com.obtarel.zulubible.R
import com.obtarel.zulubible.WelcomeFragment
import databinding.QuestionBinding

class WelcomeClickListener(private val kind: Int, private val first: Any, private val second: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                val fragment = first as QuestionFragment
                val binding = second as QuestionBinding
                fragment.resetOptionBackgrounds()
                binding.tvOption1.setBackgroundResource(R.drawable.selected_option_bg)
                // Choosing option 1 follows the same scoring as the other option listeners: a
                // match plays the success sound, raises answered and resets selectedAnswer to 0,
                // and a miss plays the failure sound.
                fragment.selectedAnswer = 1
                if (fragment.selectedAnswer == fragment.questions[fragment.currentIndex].answer) {
                    AdsInitializer.playSound(R.raw.quiztrue, fragment.requireContext())
                    fragment.answered++
                    fragment.selectedAnswer = 0
                } else {
                    AdsInitializer.playSound(R.raw.quizwrong, fragment.requireContext())
                }
                fragment.highlightAnswer()
                val next = fragment.getString(R.string.next)
                binding.nextButton.text = next
                // Every option is disabled after the pick so the question cannot be answered
                // again.
                binding.tvOption2.isClickable = false
                binding.tvOption3.isClickable = false
                binding.tvOption4.isClickable = false
                binding.tvOption1.isClickable = false
            }
            1->{
                val welcome = first as WelcomeFragment
                val rootView = second as View
                AdsInitializer.hideKeyboard(welcome.requireActivity())
                // This is the same navigation as the New Testament button in QuizClickListener,
                // differing only in the testament text passed in the bundle.
                val testament = welcome.getText(R.string.old_testament) as String

                val args = Bundle()
                args.putString("testament", testament)
                findNavController(rootView).navigate(R.id.action_welcomeFragment_to_booksFragment, args)

            }
            2->{
                val holder = first as ChapterAdapter.ChapterViewHolder
                val adapter = second as ChapterAdapter
                val chapter = adapter.currentList[holder.adapterPosition]
                adapter.onItemClick(chapter)

            }
            3->{
                val holder = first as DailyVerseAdapter.DailyVerseHolder
                // Here second carries the string to copy, not an adapter, and it goes to the
                // clipboard unchanged.
                val appLink = second as String
                val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", appLink)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(holder.itemView.context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            else->{
                val holder = first as FoodForSoulAdapter.FoodForSoulHolder
                val adapter = second as FoodForSoulAdapter
                // The row's item is cast to HolyBibleVerse, so the FoodForSoulAdapter list must
                // hold verses.
                val verse = adapter.currentList[holder.adapterPosition] as HolyBibleVerse
                adapter.onItemClick(verse)

            }
        }

    }
}
