/*
 * Shows the saved bookmarks as a one-column list, with an ad banner that a preference can hide,
 * and asks for confirmation before acting on a tapped entry. The binding is created in
 * onCreateView and cleared in onDestroyView, so every binding!! here relies on running between
 * those two calls. The DAO's bookmark flow is collected into BookmarkAdapter on the view's
 * lifecycle scope, so each new emission replaces the shown list until the view is destroyed.
 */
package com.obtarel.zulubible

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.zulubible.databinding.FragmentBookmarkBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.adapter.AdsInitializer
import app.adapter.BookmarkAdapter
import app.ui.CancelOrCallbackListener
import app.ui.FragmentDialogClickListener
import app.viewmodel.AllBooksViewModel
import app.viewmodel.AllBooksViewModelFactory
import kotlinx.coroutines.launch

class BookmarkFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; a binding!! read outside that window
     * throws.
     */
    private var binding: FragmentBookmarkBinding? = null
    private lateinit var recyclerView: RecyclerView

    // Shared with the activity so other screens see the same data
    val viewModel: AllBooksViewModel by activityViewModels {
        // A null activity makes this cast throw, so the model must first be read while attached,
        // as the collector in onViewCreated does.
        AllBooksViewModelFactory((activity?.application as BibleApplication).database.bibleDao())
    }

    /**
     * Assigned only when ads are shown; reading it on the no-ads path would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdView: AdView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        return this.binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getString("query")
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        Toast.makeText(context, R.string.loaded_favourites_screen, Toast.LENGTH_LONG).show()


        // A missing "showAds" key defaults to true, so ads appear unless the flag was stored as
        // false.
        val sharedPrefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE)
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

        // A span count of 1 puts one bookmark on each row.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)

        // The tapped entry goes to the positive button's listener along with this fragment and 0;
        // the dialog only collects the choice, and the listener classes decide what each button
        // does.
        val adapter = BookmarkAdapter { entry ->
            val dialog: AlertDialog
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.delete)
            builder.setMessage(R.string.delete_text)
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.setPositiveButton(
                R.string.ok, FragmentDialogClickListener(
                    this, entry, 0
                )
            )
            builder.setNegativeButton(R.string.no, CancelOrCallbackListener(this@BookmarkFragment, 0))
            dialog = builder.create()
            dialog.show()
        }

        recyclerView.adapter = adapter

        // Tying collection to viewLifecycleOwner cancels it in onDestroyView, so submitList never
        // runs against a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.verseDao.getBookmarks().collect { bookmarks ->
                adapter.submitList(bookmarks)
            }
        }

        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // may stay alive, for example on the back stack.
        binding = null
    }


}
