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

/**
 * second is nullable, but every branch casts it to a non-null type, so passing null throws on
 * click.
 */
class ScoreClickListener(private val kind: Int, private val first: Any, private val second: Any?): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 -> {
                val rm = first as QuestionFragment
                val kj = second as QuestionBinding
                rm.resetOptionBackgrounds()
                // This is the option 3 copy of the answer logic in WelcomeClickListener; it keeps
                // the same scoring and locking rules.
                kj.tvOption3.setBackgroundResource(R.drawable.selected_option_bg)

                // Options are numbered 1 to 4, matching the answer field of the question.
                rm.selectedAnswer = 3
                if (rm.selectedAnswer == rm.questions[rm.currentIndex].answer) {
                    AdsInitializer.playSound(R.raw.quiztrue, rm.requireContext())
                    rm.answered++
                    rm.selectedAnswer = 0
                } else {
                    AdsInitializer.playSound(R.raw.quizwrong, rm.requireContext())
                }
                rm.highlightAnswer()
                val next = rm.getString(R.string.next)
                kj.nextButton.text=next
                kj.tvOption1.isClickable = false
                kj.tvOption2.isClickable = false
                kj.tvOption4.isClickable = false
                // All options are disabled so the answer is fixed until the next question is
                // loaded.
                kj.tvOption3.isClickable = false
            }
            1 -> {
                val score = first as ScoreFragment
                val di = second as ScoreBinding
                val builder = AlertDialog.Builder(score.requireContext())
                val x = score.getText(R.string.exit) as String
                builder.setTitle(x)
                builder.setMessage(R.string.exit_text)
                // The OK button hands the dialog binding and fragment to DialogClickListener with kind 0.
                builder.setPositiveButton(R.string.ok, DialogClickListener(0, di, score))
                builder.setNegativeButton(R.string.no,CancelDialogClickListener())
                val dialog = builder.create()
                // With cancelable off, Back and outside taps do nothing, so the dialog closes only
                // through OK or No.
                dialog.setCancelable(false)
                dialog.show()

            }
            2 -> {
                val vh = first as BookmarkAdapter.BookmarkViewHolder
                val adapter = second as BookmarkAdapter
                // adapterPosition may be -1 (NO_POSITION) if the row is being removed when the
                // click lands.
                val usersItem = adapter.currentList[vh.adapterPosition]
                adapter.onItemClick(usersItem)
            }
            3 -> {
                val vhg = first as GospelOfTheDayAdapter.GospelViewHolder
                val rg = second as String
                val clipboard = vhg.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The text goes to the clipboard unchanged; "label" is the clip's description
                // only.
                val clip = ClipData.newPlainText("label", rg)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(vhg.itemView.context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val ds = first as PsalmOfTheDayAdapter.PsalmViewHolder
                val rg = second as String
                val clipboard = ds.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", rg)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(ds.itemView.context, R.string.copied, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any kind above 4 lands here, so unknown kinds are treated as read-verse rows.
                val vl = first as VersesListAdapter.VersesViewHolder
                val lst = second as VersesListAdapter
                val usersItem = lst.currentList[vl.adapterPosition]
                lst.onItemClick(usersItem)

            }

        }

    }

}
