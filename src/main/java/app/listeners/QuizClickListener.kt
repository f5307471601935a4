package app.listeners

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation.findNavController
import app.adapter.AdsInitializer
import app.adapter.BooksAdapter
import app.adapter.DailyVerseAdapter
import app.adapter.GospelOfTheDayAdapter
import app.adapter.PsalmOfTheDayAdapter
import app.adapter.VerseListAdapter
import app.ui.HolyBibleVerse
import com.obtarel.zulubible.Quiz.QuestionFragment
import com.obtarel.zulubible.R
import com.obtarel.zulubible.WelcomeFragment
import databinding.QuestionBinding

/**
 * In kinds 3 and 4 the order is reversed: first is the text to share and second the view holder.
 */
class QuizClickListener(private val kind: Int, private val first: Any, private val second: Any?):View.OnClickListener {

    override fun onClick(view: View) {
        when(kind){
            0->{
                val rm = first as QuestionFragment
                val qj = second as QuestionBinding
                rm.resetOptionBackgrounds()
                qj.tvOption4.setBackgroundResource(R.drawable.selected_option_bg)
                // Option 4 scores a point only when the question's answer is 4.
                rm.selectedAnswer = 4
                if (rm.selectedAnswer == rm.questions[rm.currentIndex].answer) {
                    AdsInitializer.playSound(R.raw.quiztrue, rm.requireContext())
                    rm.answered++
                    rm.selectedAnswer = 0
                } else {
                    AdsInitializer.playSound(R.raw.quizwrong, rm.requireContext())
                }
                rm.highlightAnswer()
                val next = rm.getString(R.string.next)
                qj.nextButton.text = next
                qj.tvOption1.isClickable = false
                qj.tvOption2.isClickable = false
                qj.tvOption3.isClickable = false
                // Every option is locked after a pick so the question cannot be answered twice.
                qj.tvOption4.isClickable = false
            }
            1->{
                val welcome = first as WelcomeFragment
                val views = second as View
                AdsInitializer.hideKeyboard(welcome.requireActivity())
                val x = welcome.getText(R.string.new_testament) as String

                val b = Bundle()
                b.putString("testament", x)
                findNavController(views).navigate(R.id.action_welcomeFragment_to_booksFragment, b)

            }
            2->{
                val vh = first as BooksAdapter.BookViewHolder
                val c = second as BooksAdapter
                val usersItem = c.currentList[vh.adapterPosition]
                c.onItemClick(usersItem)

            }
            3->{
                val rg = first as String
                val vhg = second as GospelOfTheDayAdapter.GospelViewHolder

                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, vhg.itemView.context.getString(R.string.whatsapp))
                    .putExtra(Intent.EXTRA_TEXT, rg)
                // There is no chooser here. If no app handles ACTION_SEND, startActivity throws
                // ActivityNotFoundException.
                vhg.itemView.context.startActivity(intent)
            }
            4->{
                val rg = first as String
                val ds = second as PsalmOfTheDayAdapter.PsalmViewHolder
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, ds.itemView.context.getString(R.string.whatsapp))
                    .putExtra(Intent.EXTRA_TEXT, rg)
                ds.itemView.context.startActivity(intent)
            }
            5->{
                val dv = first as DailyVerseAdapter.DailyVerseHolder
                val adapter = second as DailyVerseAdapter
                val usersItem = adapter.currentList[dv.adapterPosition] as HolyBibleVerse
                adapter.onItemClick(usersItem)
            }
            else->{
                val vh2 = first as VerseListAdapter.VerseHolder
                val vls = second as VerseListAdapter
                val position = vh2.adapterPosition
                // The shared selectedPositions set drives the toggle: the first tap adds the row
                // and greys it, and a second tap removes it.
                if (position in AdsInitializer.selectedPositions) {
                    AdsInitializer.selectedPositions.remove(position)
                    // The restored colour is the reverse of the theme. With themeColor black the
                    // row goes back to white, and with any other theme it goes back to black.
                    val color = if (AdsInitializer.themeColor==R.color.black) Color.WHITE else Color.BLACK
                    vh2.itemView.setBackgroundColor(color)
                } else {
                    AdsInitializer.selectedPositions.add(position)
                    vh2.itemView.setBackgroundColor(Color.GRAY) // Highlight selected item visually
                }
                // The adapter is told only after the set is updated, so onItemClick sees the new
                // selection.
                val usersItem = vls.currentList[position] as HolyBibleVerse
                vls.onItemClick(usersItem)

            }

        }

    }
}
