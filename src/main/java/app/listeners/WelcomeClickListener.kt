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

/**
 * kind picks the branch and fixes what first and second must be; a mismatched pair throws
 * ClassCastException only when the view is clicked.
 */
class WelcomeClickListener(private val kind: Int, private val first: Any, private val second: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                val rm = first as QuestionFragment
                val qu = second as QuestionBinding
                rm.resetOptionBackgrounds()
                qu.tvOption1.setBackgroundResource(R.drawable.selected_option_bg)
                rm.selectedAnswer = 1
                // Option 1 counts as right when 1 equals the current question's answer. A match
                // adds to answered and sets selectedAnswer back to 0 before highlightAnswer runs.
                if (rm.selectedAnswer == rm.questions[rm.currentIndex].answer) {
                    AdsInitializer.playSound(R.raw.quiztrue, rm.requireContext())
                    rm.answered++
                    rm.selectedAnswer = 0
                } else {
                    AdsInitializer.playSound(R.raw.quizwrong, rm.requireContext())
                }
                rm.highlightAnswer()
                val next = rm.getString(R.string.next)
                qu.nextButton.text = next
                // Locking all four options stops a second tap on the same question from being
                // scored again.
                qu.tvOption2.isClickable = false
                qu.tvOption3.isClickable = false
                qu.tvOption4.isClickable = false
                qu.tvOption1.isClickable = false
            }
            1->{
                val welcome = first as WelcomeFragment
                val views = second as View
                AdsInitializer.hideKeyboard(welcome.requireActivity())
                // getText returns a CharSequence, so this cast holds only while the resource is
                // unstyled plain text.
                val x = welcome.getText(R.string.old_testament) as String

                val b = Bundle()
                // BooksFragment reads the chosen testament under the "testament" key as the
                // localized label.
                b.putString("testament", x)
                findNavController(views).navigate(R.id.action_welcomeFragment_to_booksFragment, b)

            }
            2->{
                val vh = first as ChapterAdapter.ChapterViewHolder
                val lady = second as ChapterAdapter
                // adapterPosition is -1 (NO_POSITION) while the holder is detached or awaiting
                // layout, so getItem can be reached with -1.
                val useritem = lady.currentList[vh.adapterPosition]
                lady.onItemClick(useritem)

            }
            3->{
                val holder = first as DailyVerseAdapter.DailyVerseHolder
                val appLink = second as String
                val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", appLink)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(holder.itemView.context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            else->{
                val vhv = first as FoodForSoulAdapter.FoodForSoulHolder
                val ad = second as FoodForSoulAdapter
                val useritem = ad.currentList[vhv.adapterPosition] as HolyBibleVerse
                ad.onItemClick(useritem)

            }
        }

    }
}
