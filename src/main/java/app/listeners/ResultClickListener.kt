/*
 * Runs one of three actions by kind on a single target. Kind 0 goes from the score screen back to
 * the questions, and kind 1 switches the reading font to monospace. Any other kind copies the
 * selected verses of a VersesFragment to the clipboard and clears the shared selection in
 * AdsInitializer.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat.getSystemService
import androidx.navigation.fragment.NavHostFragment
import app.adapter.AdsInitializer
import com.obtarel.zulubible.Quiz.ScoreFragment
import com.obtarel.zulubible.R
import com.obtarel.zulubible.VersesFragment

class ResultClickListener(private val target: Any, private val kind: Int):View.OnClickListener {

    override fun onClick(view: View) {
        when(kind){

            0->{
                val fragment = target as ScoreFragment
                NavHostFragment.findNavController(fragment).navigate(R.id.action_scoreFragment_to_questionFragment, Bundle())
                AdsInitializer.hideKeyboard(fragment.requireActivity())

            }

            1->{
                val prefs = target as SharedPreferences

                // The number 16 is set in memory and also stored under the preference key
                // typefaceno; apply writes it in the background.
                AdsInitializer.typefaceNo = 16
                prefs.edit().putInt(
                    "typefaceno",
                    16
                )
                    .apply()
                AdsInitializer.typeface = Typeface.MONOSPACE

            }
            else->{
                val fragment = target as VersesFragment
                val displayText = AdsInitializer.selectedText.toString()
                // The range takes the first and last entries in insertion order, so picking verses
                // 16, 17 and 18 gives 16-18; an empty list makes first throw.
                val verseRange = AdsInitializer.selectedNumbers.first().toString() + "-" + AdsInitializer.selectedNumbers.last().toString()

                // The fragment must be attached here, since a null context leaves nothing to cast
                // to ClipboardManager.
                val clipboard =
                    fragment.context?.let { getSystemService(it, ClipboardManager::class.java) } as ClipboardManager
                val clip = ClipData.newPlainText(
                    "label",
                    fragment.realName+" : "+fragment.chapter+" :" +
                            verseRange + "\n " +
                            displayText
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(fragment.context, R.string.copied, Toast.LENGTH_SHORT).show()
                // The five collections are cleared only after the clip text has been built from
                // them, so the next selection starts empty.
                AdsInitializer.selectedPositions.clear()
                AdsInitializer.selectedNumbers.clear()
                AdsInitializer.selectedTexts.clear()
                AdsInitializer.selectedVerses.clear()
                AdsInitializer.selectedText.clear()
                fragment.binding!!.bottomLayout.visibility = View.GONE

            }
        }

    }
}
