/*
 * Shows three verses for the current day, one from each of three fixed id ranges, each in its own
 * single-column list, with a banner ad unless a stored flag turns ads off. The ids are stored in
 * shared preferences together with today's date. Reopening on the same day shows the same verses,
 * while a new day saves the random picks made when the fragment was built. Each id is looked up
 * through the view model's DAO as a flow, collected in the view lifecycle's coroutine scope and
 * passed to the matching adapter. The binding exists only between onCreateView and onDestroyView.
 */
package com.obtarel.zulubible

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory
import databinding.FragmentDailyVerseBinding
import app.adapter.AdsInitializer
import app.adapter.DailyVerseAdapter
import app.adapter.GospelOfTheDayAdapter
import app.adapter.PsalmOfTheDayAdapter
import app.ui.HolyBibleVerse

class DailyVerseFragment : Fragment() {

    /**
     * The factory lambda runs on first access and casts the application to BibleApplication. The
     * view model is scoped to the activity, so fragments of the same activity share one instance.
     */
    private val viewModel: AllBooksViewModel by activityViewModels {
        val repository = (activity?.application as BibleApplication).database.bibleDao()
        AllBooksViewModelFactory(repository)
    }

    private var _binding: FragmentDailyVerseBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private lateinit var verseRecyclerView: RecyclerView
    private lateinit var gospelRecyclerView: RecyclerView
    private lateinit var psalmRecyclerView: RecyclerView
    private lateinit var adView: AdView

    /**
     * Each pick is made once per fragment instance from an inclusive range, and toList builds the
     * whole range before choosing. These values are used only when the saved day differs from
     * today.
     */
    private val defaultVerseNo = (1..31102).toList().random()
    private val defaultGospelNo = (23171..26924).toList().random()
    private val defaultPsalmNo = (13941..16401).toList().random()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AdsInitializer.initializeAds(requireContext())
        _binding = FragmentDailyVerseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
        // A missing key defaults to true, so ads are shown until the flag is explicitly set to
        // false.
        val shouldShowAds = prefs.getBoolean("showAds", true)
        if (shouldShowAds) {
            // Load a banner ad into the AdView
            AdsInitializer.initializeAds(requireContext())
            // Find the AdView in the layout
            adView = view.findViewById<AdView>(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        } else {
            // Subscription is available, hide the ad view
            Log.d("No Ads", "Subscription available")
            binding.adView.visibility = View.GONE
        }
        // Verse numbers to show today
        var verseNo: Int = 1
        var gospelNo: Int = 23171
        var psalmNo: Int = 13941

        val preferences = requireActivity().getSharedPreferences("com.obtarel.siswatibible", Context.MODE_PRIVATE)
        val lastDay = preferences.getString("day", "")
        // This is today's local date as ISO-8601 text, compared with the saved one as a string.
        // The empty-string default never equals it, so the first run always takes the random
        // branch.
        val currentDay = java.time.LocalDate.now().toString()

        if (lastDay == currentDay) {
            // If day is the same as today, get the existing random verse number from preferences
            verseNo = preferences.getInt("verseNo", 1)
            gospelNo = preferences.getInt("gospelNo", 23171)
            psalmNo = preferences.getInt("psalmNo", 13941)
        }
            else {
                // Use the random numbers picked for this fragment and save them for today
                verseNo = defaultVerseNo
                gospelNo = defaultGospelNo
                psalmNo = defaultPsalmNo
                // The four edits are separate and each one applies asynchronously. The day is
                // saved alongside the numbers, so later openings that same day read them back.
                preferences.edit().putString("day", currentDay).apply()
                preferences.edit().putInt("verseNo", verseNo).apply()
            preferences.edit().putInt("gospelNo", gospelNo).apply()
            preferences.edit().putInt("psalmNo", psalmNo).apply()
        }

        // Initialize verseRecyclerView and dailyVerseAdapter
        verseRecyclerView = binding.recyclerView
        // A span count of 1 gives a single column.
        verseRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        val dailyVerseAdapter = DailyVerseAdapter()
        verseRecyclerView.adapter = dailyVerseAdapter

        // Use the lifecycle's coroutine scope to collect the flow asynchronously
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collect suspends for as long as the flow keeps emitting, and each emitted list
            // replaces the adapter's contents. That is why each query gets its own launch: one
            // coroutine with sequential collects would never reach the later ones. The scope is
            // cancelled when the view's lifecycle is destroyed.
            viewModel.verseDao.getVerseById(verseNo).collect { verses ->
                dailyVerseAdapter.submitList(verses)
            }
        }

        gospelRecyclerView = binding.recyclerView1
        gospelRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        val gospelAdapter = GospelOfTheDayAdapter()
        gospelRecyclerView.adapter = gospelAdapter

        // Use the lifecycle's coroutine scope to collect the flow asynchronously
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.verseDao.getVerseById(gospelNo).collect { verses ->
                gospelAdapter.submitList(verses)
            }
        }

        psalmRecyclerView = binding.recyclerView2
        psalmRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        val psalmOfTheDayAdapter = PsalmOfTheDayAdapter()
        psalmRecyclerView.adapter = psalmOfTheDayAdapter

        // Use the lifecycle's coroutine scope to collect the flow asynchronously
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.verseDao.getVerseById(psalmNo).collect { verses ->
                psalmOfTheDayAdapter.submitList(verses)
            }
        }
        // Only the first list gets the vertical divider.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    /** The adapters' fixed item callbacks (gospel, psalm, verse of the day): they ignore the verse. */
    object EmptyGospelCallback : (HolyBibleVerse) -> Unit {
        override fun invoke(verse: HolyBibleVerse) {}
    }

    /**
     * Each callback is a singleton object, so every adapter that uses it shares the same no-op
     * instance.
     */
    object EmptyPsalmCallback : (HolyBibleVerse) -> Unit {
        override fun invoke(verse: HolyBibleVerse) {}
    }

    object EmptyVerseCallback : (HolyBibleVerse) -> Unit {
        override fun invoke(verse: HolyBibleVerse) {}
    }
}
