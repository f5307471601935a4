/*
 * Shows the list of quiz levels and hands the chosen one on to the question screen. onCreateView
 * inflates the layout, checks that its required views exist and wraps them in a hand-built
 * binding. onViewCreated then either loads a banner ad or hides it, depending on a stored
 * preference, and fills the RecyclerView from the shared view model's level stream. Tapping a
 * level shows an interstitial ad, records the level in LEVEL and navigates on, while the options
 * menu opens the settings activity.
 */
package com.obtarel.zulubible.Quiz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdsInitializer
import app.adapter.QuizLevelAdapter
import com.obtarel.zulubible.BibleApplication
import com.obtarel.zulubible.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch
import databinding.LevelChooserBinding
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory

class LevelChooserFragment : Fragment() {

    companion object {
        /** The level last chosen in the list: QuestionFragment reads its questions under it. */
        @JvmField var LEVEL = "Rookie"
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance; the
     * factory runs only when the model is first created and needs the application to be a
     * BibleApplication.
     */
    private val viewModel: AllBooksViewModel by activityViewModels {
        AllBooksViewModelFactory(
            (activity?.application as BibleApplication).database.bibleDao()
        )
    }

    lateinit var binding: LevelChooserBinding
    lateinit var recyclerView: RecyclerView
    lateinit var adView: AdView



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_level_chooser, container, false)
        // Each lookup fails at once with the missing ID's resource name rather than leaving a null
        // for later code.
        val adView = view.findViewById<AdView>(R.id.adView)
            ?: throw missingViewException(view, R.id.adView)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            ?: throw missingViewException(view, R.id.recycler_view)
        val searchBut = view.findViewById<Button>(R.id.search_but)
            ?: throw missingViewException(view, R.id.search_but)
        val search = view.findViewById<EditText>(R.id.search_text)
            ?: throw missingViewException(view, R.id.search_text)


        binding = LevelChooserBinding(
            view as ConstraintLayout,
            adView,
            recyclerView,
        )
        return binding.root
    }

    // Every view the layout is expected to contain must be present
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferences = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
        // The flag defaults to true, so ads load until something stores false under showAds in the
        // Ads preferences.
        if (sharedPreferences.getBoolean("showAds", true)) {
            AdsInitializer.initializeAds(requireContext())
            // This sets the adView field, which is only assigned on this branch; the else branch
            // reaches the ad view through the binding instead.
            adView = view.findViewById<AdView>(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

        } else {
            Log.d("No Ads", "Subscription available")
            binding.adView.visibility = View.GONE
        }

        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The callback runs the interstitial first, then stores the level, then navigates, so
        // LEVEL already holds the tapped level when navigation starts.
        val adapter = QuizLevelAdapter { item ->
            val activity = requireActivity()
            AdsInitializer.showInterstitialAd(activity)
            LEVEL = item.level
            // The bundle is empty: the level reaches the next screen only through LEVEL.
            findNavController().navigate(R.id.action_levelChooserFragment_to_questionFragment, Bundle())
        }

        recyclerView.adapter = adapter
        // Collecting in the view lifecycle's scope cancels the collection when the view is
        // destroyed, so a recreated view starts a fresh collector for its own adapter; each
        // emitted list replaces the adapter's contents.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getLevels().collect { levels ->
                adapter.submitList(levels)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.settings, menu)
        menu.findItem(R.id.share_option)
    }

    /**
     * Only the settings item is consumed here, returning true; any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                val settingsActivity = Intent(requireActivity(), Settings::class.java)
                startActivity(settingsActivity)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
