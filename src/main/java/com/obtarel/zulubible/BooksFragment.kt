/*
 * Lists the books of one testament, chosen by the "testament" argument, and opens the chapter
 * screen for the tapped book. onCreate reads the argument and turns on the options menu;
 * onViewCreated then shows or hides the ad banner, builds an adapter whose click handler navigates
 * with the book's id and display name, and starts collecting the matching DAO flow. The options
 * menu leads to the bookmark and search screens. Because testament is lateinit and set in
 * onCreate, onViewCreated depends on onCreate having received arguments.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.zulubible.databinding.FragmentBooksBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.adapter.AdsInitializer
import app.adapter.BooksAdapter
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory
import kotlinx.coroutines.launch

class BooksFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView, matching the binding!! uses below.
     */
    private var binding: FragmentBooksBinding? = null

    private lateinit var recyclerView: RecyclerView

    // Shared with the activity so other screens see the same data
    private val viewModel: AllBooksViewModel by activityViewModels {
        AllBooksViewModelFactory((activity?.application as BibleApplication).database.bibleDao())
    }

    /**
     * Set only on the ads path; the other path never touches it.
     */
    private lateinit var mAdView: AdView

    /**
     * Assigned only when arguments exist; without them the comparison in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var testament: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentBooksBinding.inflate(inflater, container, false)
        return this.binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true)

        arguments?.let {
            // A missing "testament" key gives null, and toString turns it into "null", which then
            // selects the Old Testament list.
            testament = (it.getString("testament") as String?).toString()
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        val sharedPrefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
        // An absent "showAds" key counts as true, so ads show by default.
        val showAds = sharedPrefs.getBoolean("showAds", true)

        if (showAds) {
            AdsInitializer.initializeAds(requireContext())
            mAdView = view.findViewById(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)

        } else {
            Log.d("No Ads", "Subscription available")
            binding!!.adView.visibility = View.GONE
        }

        recyclerView = binding!!.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Each tapped entry supplies bookId, which is used both to pick the display name and as
        // the "bookName" argument.
        val adapter = BooksAdapter { entry ->

            val realName: String?
            val name = ""

            // Book names are looked up in Zulu unless the language is English
            realName = if (name == "English") {
                AdsInitializer.englishBookName(entry.bookId)
            } else {
                AdsInitializer.localizedBookName(entry.bookId)
            }
            // The chapter screen receives the book as an Int under "bookName" and its display name
            // as a String under "realName"; realName may be null.
            val bundle = Bundle()
            bundle.putInt("bookName", entry.bookId)
            bundle.putString("realName", realName)
            this@BooksFragment.findNavController()
                .navigate(R.id.action_booksFragment_to_chaptersFragment, bundle)

        }

        recyclerView.adapter = adapter

        // This compares against the localized label, so the argument must carry the exact text of
        // R.string.new_testament. Any other value lists the Old Testament books.
        if (testament == getText(R.string.new_testament) as String) {
            // Both branches feed the same adapter from different DAO flows, and each collection is
            // cancelled with the view's lifecycle.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.verseDao.getNewTestamentBooks().collect { verses ->
                    adapter.submitList(verses)
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.verseDao.getOldTestamentBooks().collect { verses ->
                    adapter.submitList(verses)
                }
            }
        }

        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )


    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Adds the books_menu items, including share, bookmarks and search, to the toolbar menu.
        inflater.inflate(R.menu.books_menu, menu)

        menu.findItem(R.id.share_option)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Each handled id returns true to consume the click, and any other id falls through to the
        // superclass.
        when (item.itemId) {

            R.id.share_option -> {
                return true
            }

            R.id.bookmarks -> {
                // Uses the view's NavController through safe calls, so nothing happens if the view
                // is already gone; the search branch instead uses the fragment's controller.
                this.view?.findNavController()
                    ?.navigate(R.id.action_booksFragment_to_bookmarkFragment, null)
                return true
            }

            R.id.search -> {
                this.findNavController().navigate(R.id.action_booksFragment_to_toSearchFragment, null)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        binding = null
    }


}
