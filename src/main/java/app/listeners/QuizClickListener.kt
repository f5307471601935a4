/*
 * Handles clicks for several screens in one View.OnClickListener, choosing the action by kind and
 * casting first and second to the types that action expects. Kind 0 records the fourth quiz option
 * as the answer, and kind 1 opens the books screen for the New Testament. Kinds 2 and 5 pass the
 * tapped row to its adapter, kinds 3 and 4 share text, and any other kind toggles a verse's
 * selection. The selection state lives in AdsInitializer, which the other listeners also use.
 */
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
 * first and second must match kind, for example a QuestionFragment and its QuestionBinding for
 * kind 0; a mismatch only shows up as a ClassCastException when the view is clicked.
 */
class QuizClickListener(private val kind: Int, private val first: Any, private val second: Any?):View.OnClickListener {

    override fun onClick(view: View) {
        when(kind){
            0->{
                val fragment = first as QuestionFragment
                val binding = second as QuestionBinding
                // The reset runs before the tapped option gets its selected background.
                fragment.resetOptionBackgrounds()
                binding.tvOption4.setBackgroundResource(R.drawable.selected_option_bg)
                // The option number is compared with the stored answer; on a match the score goes
                // up and selectedAnswer returns to 0 before highlightAnswer runs.
                fragment.selectedAnswer = 4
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
                // Disabling all four options after one pick means a later tap cannot count the
                // same question twice.
                binding.tvOption1.isClickable = false
                binding.tvOption2.isClickable = false
                binding.tvOption3.isClickable = false
                binding.tvOption4.isClickable = false
            }
            1->{
                val welcome = first as WelcomeFragment
                val rootView = second as View
                AdsInitializer.hideKeyboard(welcome.requireActivity())
                // The localized New Testament title is passed as the testament argument, so the
                // books screen receives display text.
                val testament = welcome.getText(R.string.new_testament) as String

                val args = Bundle()
                args.putString("testament", testament)
                findNavController(rootView).navigate(R.id.action_welcomeFragment_to_booksFragment, args)

            }
            2->{
                val holder = first as BooksAdapter.BookViewHolder
                val adapter = second as BooksAdapter
                // adapterPosition is read at click time, so the book matches the row's current
                // place in the list.
                val book = adapter.currentList[holder.adapterPosition]
                adapter.onItemClick(book)

            }
            3->{
                val shareText = first as String
                val holder = second as GospelOfTheDayAdapter.GospelViewHolder

                // ACTION_SEND with text/plain lets any app that accepts text receive it; the
                // subject comes from R.string.whatsapp.
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, holder.itemView.context.getString(R.string.whatsapp))
                    .putExtra(Intent.EXTRA_TEXT, shareText)
                holder.itemView.context.startActivity(intent)
            }
            4->{
                val shareText = first as String
                val holder = second as PsalmOfTheDayAdapter.PsalmViewHolder
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, holder.itemView.context.getString(R.string.whatsapp))
                    .putExtra(Intent.EXTRA_TEXT, shareText)
                holder.itemView.context.startActivity(intent)
            }
            5->{
                val holder = first as DailyVerseAdapter.DailyVerseHolder
                val adapter = second as DailyVerseAdapter
                val verse = adapter.currentList[holder.adapterPosition] as HolyBibleVerse
                adapter.onItemClick(verse)
            }
            else->{
                val holder = first as VerseListAdapter.VerseHolder
                val adapter = second as VerseListAdapter
                val position = holder.adapterPosition
                // Tapping toggles the row. For example, position 3 is added and turns gray, and a
                // second tap removes it and sets white when themeColor is R.color.black, black
                // otherwise. Either way the verse still goes to onItemClick.
                if (position in AdsInitializer.selectedPositions) {
                    AdsInitializer.selectedPositions.remove(position)
                    val color = if (AdsInitializer.themeColor==R.color.black) Color.WHITE else Color.BLACK
                    holder.itemView.setBackgroundColor(color)
                } else {
                    AdsInitializer.selectedPositions.add(position)
                    holder.itemView.setBackgroundColor(Color.GRAY) // Highlight selected item visually
                }
                val verse = adapter.currentList[position] as HolyBibleVerse
                adapter.onItemClick(verse)

            }

        }

    }
}
