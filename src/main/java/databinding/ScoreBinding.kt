package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdView

/**
 * View binding for fragment_score.xml, written by hand in place of the generated one.
 */
class ScoreBinding(
    val root: ConstraintLayout,
    val adView: AdView,
    val newQuizButton: Button,
    val playAgainButton: Button,
    val exitIcon: ImageView,
    val progressBar: ProgressBar,
    val correctText: TextView,
    val incorrectText: TextView,
    val unattemptedText: TextView,
)
