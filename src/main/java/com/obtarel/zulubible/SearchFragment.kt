/*
 * Loads a banner only when the "showAds" flag in the "Ads" preferences is true, and hides it
 * otherwise. It then builds a VersesListAdapter whose tap callback opens a yes/no dialog. Inside
 * lifecycleScope it collects the DAO's searchZulu flow for the query and submits each emitted list
 * to the adapter, so the results refresh whenever the flow emits again.
 */
package com.obtarel.zulubible

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.adapter.VersesListAdapter
import app.listeners.DialogClickListener
import app.ui.DialogClickHandler
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory
import kotlinx.coroutines.launch

/**
 * Lists the verses whose IsiZulu text holds the "query" argument; a tap offers to bookmark one.
 */
class SearchFragment : Fragment() {

    /**
     * activityViewModels is lazy, so the factory runs on the first read of value. The instance is
     * shared with the other fragments of the same activity.
     */
    @JvmField
    val viewModel = activityViewModels<AllBooksViewModel> {
        // The host's application must be a BibleApplication, or this cast throws when the view
        // model is first created.
        AllBooksViewModelFactory((activity?.application as BibleApplication).database.bibleDao())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adView = view.findViewById<AdView>(R.id.adView)
        // The flag defaults to true, so ads show until something stores false.
        if (requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE).getBoolean("showAds", true)) {
            adView.loadAd(AdRequest.Builder().build())
        } else {
            // GONE removes the banner from layout as well, so its space is given to the list.
            adView.visibility = View.GONE
        }

        val adapter = VersesListAdapter { verse ->
            AlertDialog.Builder(requireContext())
                .setMessage("Save this verse to your bookmarks?")
                .setPositiveButton(R.string.ok, DialogClickListener(1, this, verse))
                .setNegativeButton(R.string.no, DialogClickHandler(this, 0))
                .show()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing "query" key gives null, and toString turns that into the text "null", which is
        // then searched for.
        val query = requireArguments().getString("query").toString()
        // lifecycleScope belongs to the fragment rather than its view, so collection runs until
        // the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.value.verseDao.searchZulu(query).collect { adapter.submitList(it) }
        }
    }
}
