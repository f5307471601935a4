/*
 * Shows the chapters of one book as a five-column grid and opens the verses screen when a chapter
 * is tapped. onCreate reads the book id from the arguments, and onViewCreated uses it to collect
 * chapters from the DAO of the activity-shared view model. The binding exists only between
 * onCreateView and onDestroyView. A "showAds" preference decides whether the banner loads or is
 * hidden, and an interstitial follows each chapter navigation.
 */
package com.obtarel.zulubible

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import databinding.FragmentChaptersBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.adapter.AdsInitializer
import app.adapter.ChapterAdapter
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory

class ChaptersFragment : Fragment() {
    var binding: FragmentChaptersBinding?=null
    private lateinit var recyclerView: RecyclerView
    /**
     * Reading this before it is assigned throws IllegalStateException, so with null arguments
     * onViewCreated fails when it loads chapters.
     */
    private var book: Int by Delegates.notNull()

    /**
     * Scoped to the activity, so fragments of the same activity share one instance. The factory
     * casts the application to BibleApplication to reach its DAO.
     */
    private val viewModel: AllBooksViewModel by activityViewModels {
        AllBooksViewModelFactory((activity?.application as BibleApplication).database.bibleDao())
    }

    lateinit var mAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            // getInt returns 0 when the key is absent, so a missing book id becomes book 0 rather
            // than an error.
            book = it.getInt(ARG_BOOK_NAME)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentChaptersBinding.inflate(inflater, container, false)
        // Kept in the field so onViewCreated can reach the views; cleared again in onDestroyView.
        this.binding =binding

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search -> {
                view!!.findNavController().navigate(R.id.action_chaptersFragment_to_toSearchFragment)
                true
            }

            R.id.bookmarks -> {
                view?.findNavController()?.navigate(R.id.action_chaptersFragment_to_bookmarkFragment)
                true
            }

            // Consumes the click without doing anything.
            R.id.share_option -> {


                return true
            }

            else -> super.onOptionsItemSelected(item)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPrefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
        // Defaults to true, so ads show until the preference is written as false.
        val shouldShowAd: Boolean = sharedPrefs.getBoolean("showAds", true)

        if (shouldShowAd) {
            AdsInitializer.initializeAds(requireContext())

            mAdView = view.findViewById(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        } else {
            Log.d("No Ads", "Subscription available")
            // GONE also removes the banner's space from the layout.
            binding!!.adView.visibility = View.GONE
        }
        recyclerView = binding!!.recyclerView
        // Five chapters per row, so a 50-chapter book fills 10 rows.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        val chapterAdapter =
            ChapterAdapter { item ->
                // No language is read here, so the non-English names are always used
                val currentLanguage = ""
                val realName =
                    if (currentLanguage == "English") {
                        AdsInitializer.englishBookName(
                            item.book
                        )
                    } else {
                        AdsInitializer.localizedBookName(
                            item.book
                        )
                    }
                val fragment = this
                // Read through the fragment because this local val shadows the property of the
                // same name.
                val book = fragment.book
                val navController = fragment.findNavController()
                // The "bookName" and "realName" literals equal the ARG_BOOK_NAME and ARG_REAL_NAME
                // constants below.
                val args = Bundle().apply {
                    putInt("bookName", book)
                    putInt("chapter", item.chapter)
                    putString("realName", realName)
                }
                navController.navigate(R.id.action_chaptersFragment_to_versesFragment, args)
                // Runs after navigate has been called, so the ad is shown over the new
                // destination.
                AdsInitializer.showInterstitialAd(fragment.requireActivity())

            }
        recyclerView.adapter = chapterAdapter

        // Tied to the view lifecycle, so collection stops in onDestroyView. Each emission of the
        // flow replaces the list shown by the adapter.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {

          viewModel.verseDao.getChapters(book).collect{
              chapterAdapter.submitList(it)
          }
        }
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.books_menu, menu)
        menu.findItem(R.id.share_option)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view hierarchy while it
        // sits on the back stack.
        binding =null

    }

    companion object {
        const val ARG_REAL_NAME = "realName"
        /**
         * The key onCreate reads the book id from.
         */
        const val ARG_BOOK_NAME = "bookName"
    }
}
