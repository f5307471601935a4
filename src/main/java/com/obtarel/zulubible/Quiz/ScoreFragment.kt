/*
 * Shows the result of a finished quiz from a score and an unattempted count passed in its
 * arguments. onCreate reads both values, and onCreateView inflates the layout, checks its required
 * views and builds a hand-made binding. onViewCreated then loads or hides the banner ad, plays a
 * sound chosen by the score, fills in the counts and progress, and attaches click listeners to the
 * three controls. The counts it shows assume ten questions per quiz.
 */
package com.obtarel.zulubible.Quiz

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.adapter.AdsInitializer
import app.listeners.MenuClickListener
import app.listeners.ResultClickListener
import app.listeners.ScoreClickListener
import com.obtarel.zulubible.BibleApplication
import com.obtarel.zulubible.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlin.properties.Delegates
import databinding.ScoreBinding
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory

class ScoreFragment : Fragment() {

    companion object {
        /**
         * Argument keys read in onCreate; whoever opens this screen must put the score and
         * unattempted count under these names.
         */
        private const val PLAYER_SCORE_KEY = "playerScore"
        private const val UNATTEMPTED_QUESTIONS_KEY = "unattemptedQuestions"
    }

    /**
     * Delegates.notNull makes any read before onCreate assigns a value throw
     * IllegalStateException.
     */
    var playerScore: Int by Delegates.notNull()

    private var unattemptedQuestions by Delegates.notNull<Int>()
    lateinit var binding: ScoreBinding
    lateinit var adView: AdView
    val viewModel: AllBooksViewModel by activityViewModels {
        AllBooksViewModelFactory(
            (activity?.application as BibleApplication).database.bibleDao()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle both values stay unset and onViewCreated throws on reading
        // them; with a bundle, a missing key reads as 0.
        arguments?.let {
            playerScore = it.getInt(PLAYER_SCORE_KEY)
            unattemptedQuestions = it.getInt(UNATTEMPTED_QUESTIONS_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_score, container, false)
        // A missing view fails here with its resource name, before any of the views is used.
        val adView = view.findViewById<AdView>(R.id.adView)
            ?: throw missingViewException(view, R.id.adView)
        val newQuizButton = view.findViewById<Button>(R.id.btn_new_quiz)
            ?: throw missingViewException(view, R.id.btn_new_quiz)
        val playAgainButton = view.findViewById<Button>(R.id.btn_play_again)
            ?: throw missingViewException(view, R.id.btn_play_again)
        val cardView = view.findViewById<CardView>(R.id.cv_result_board)
            ?: throw missingViewException(view, R.id.cv_result_board)
        val image = view.findViewById<ImageView>(R.id.image)
            ?: throw missingViewException(view, R.id.image)
        val exitIcon = view.findViewById<ImageView>(R.id.iv_exit)
            ?: throw missingViewException(view, R.id.iv_exit)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar_result)
            ?: throw missingViewException(view, R.id.progress_bar_result)
        val correctText = view.findViewById<TextView>(R.id.tv_correct)
            ?: throw missingViewException(view, R.id.tv_correct)
        val incorrectText = view.findViewById<TextView>(R.id.tv_incorrect)
            ?: throw missingViewException(view, R.id.tv_incorrect)
        val unattemptedText = view.findViewById<TextView>(R.id.tv_unattempted)
            ?: throw missingViewException(view, R.id.tv_unattempted)


        binding = ScoreBinding(
            view as ConstraintLayout,
            adView = adView,
            newQuizButton = newQuizButton,
            playAgainButton = playAgainButton,
            exitIcon = exitIcon,
            progressBar = progressBar,
            correctText = correctText,
            incorrectText = incorrectText,
            unattemptedText = unattemptedText,
        )
        return binding.root
    }

    // Every view the layout is expected to contain must be present
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferences = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
        // showAds defaults to true, so the banner loads unless false has been stored; otherwise it
        // is hidden through the binding and the adView field stays unassigned.
        if (sharedPreferences.getBoolean("showAds", true)) {
            AdsInitializer.initializeAds(requireContext())
            adView = view.findViewById<AdView>(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

        } else {
            Log.d("No Ads", "Subscription available")
            binding.adView.visibility = View.GONE
        }

        // Seven or fewer correct plays the disappointed sound, eight or more the applause: a score
        // of 7 is disappointed, 8 applauds.
        if (playerScore <= 7) {
            AdsInitializer.playSound(R.raw.disappointed, requireContext())

        } else {
            AdsInitializer.playSound(R.raw.applause, requireContext())
        }

        binding.correctText.text = playerScore.toString()
        binding.unattemptedText.text = unattemptedQuestions.toString()
        // Incorrect answers are whatever remains of ten after correct and unattempted: 6 correct
        // and 1 unattempted gives 3 incorrect.
        binding.incorrectText.text = (10 - playerScore - unattemptedQuestions).toString()
        // Each correct answer adds 10 to the bar's progress, so 7 correct sets it to 70 and a full
        // 10 to 100.
        binding.progressBar.progress = playerScore * 10

        // The play-again and new-quiz listeners both get this fragment and 0; the exit icon's
        // listener gets 1, this fragment and the binding.
        binding.playAgainButton.setOnClickListener(MenuClickListener(this, 0))
        binding.newQuizButton.setOnClickListener(ResultClickListener(this, 0))
        binding.exitIcon.setOnClickListener(ScoreClickListener(1, this, binding))


    }

    private val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=com.obtarel.zulubible")
    )
}
