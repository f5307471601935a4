/*
 * Dispatches clicks by kind, casting first and second for each case. Kind 0 picks the third quiz
 * option, kind 1 asks before leaving the score screen, and kind 2 and the default pass the tapped
 * row to its adapter. Kinds 3 and 4 copy a gospel or psalm text to the clipboard. For kinds 3 and
 * 4 the view holder comes first and the text second, the reverse of the share kinds in
 * QuizClickListener.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.adapter.AdsInitializer
import app.adapter.GospelOfTheDayAdapter
import app.adapter.PsalmOfTheDayAdapter
import app.adapter.BookmarkAdapter
import app.adapter.VersesListAdapter
import com.obtarel.zulubible.Quiz.QuestionFragment
import com.obtarel.zulubible.Quiz.ScoreFragment
import com.obtarel.zulubible.R
import databinding.ScoreBinding
import databinding.QuestionBinding

class ScoreClickListener(private val kind: Int, private val first: Any, private val second: Any?): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 -> {
                val fragment = first as QuestionFragment
                val binding = second as QuestionBinding
                fragment.resetOptionBackgrounds()
                binding.tvOption3.setBackgroundResource(R.drawable.selected_option_bg)

                // Option 3 is checked against the stored answer; a correct pick raises answered
                // and clears selectedAnswer to 0 before highlightAnswer. All four options are then
                // made unclickable, so each question is scored once.
                fragment.selectedAnswer = 3
                if (fragment.selectedAnswer == fragment.questions[fragment.currentIndex].answer) {
                    AdsInitializer.playSound(R.raw.quiztrue, fragment.requireContext())
                    fragment.answered++
                    fragment.selectedAnswer = 0
                } else {
                    AdsInitializer.playSound(R.raw.quizwrong, fragment.requireContext())
                }
                fragment.highlightAnswer()
                val next = fragment.getString(R.string.next)
                binding.nextButton.text=next
                binding.tvOption1.isClickable = false
                binding.tvOption2.isClickable = false
                binding.tvOption4.isClickable = false
                binding.tvOption3.isClickable = false
            }
            1 -> {
                val fragment = first as ScoreFragment
                val binding = second as ScoreBinding
                val builder = AlertDialog.Builder(fragment.requireContext())
                val title = fragment.getText(R.string.exit) as String
                builder.setTitle(title)
                builder.setMessage(R.string.exit_text)
                // The OK button hands the score binding and fragment to DialogClickListener with kind 0.
                builder.setPositiveButton(R.string.ok, DialogClickListener(0, binding, fragment))
                builder.setNegativeButton(R.string.no,CancelDialogClickListener())
                val dialog = builder.create()
                // With cancelable off, back presses and outside taps do not close the dialog, so
                // the user must press OK or No.
                dialog.setCancelable(false)
                dialog.show()

            }
            2 -> {
                val holder = first as BookmarkAdapter.BookmarkViewHolder
                val adapter = second as BookmarkAdapter
                // The item is looked up by the holder's position at click time, not captured when
                // the row was bound.
                val bookmark = adapter.currentList[holder.adapterPosition]
                adapter.onItemClick(bookmark)
            }
            3 -> {
                val holder = first as GospelOfTheDayAdapter.GospelViewHolder
                val text = second as String
                // The text is placed on the system clipboard as plain text under the label
                // "label", then a short copied toast confirms it.
                val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(holder.itemView.context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val holder = first as PsalmOfTheDayAdapter.PsalmViewHolder
                val text = second as String
                val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(holder.itemView.context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any kind other than 0 to 4 lands here and expects a VersesViewHolder with its
                // VersesListAdapter.
                val holder = first as VersesListAdapter.VersesViewHolder
                val adapter = second as VersesListAdapter
                val verse = adapter.currentList[holder.adapterPosition]
                adapter.onItemClick(verse)

            }

        }

    }

}
