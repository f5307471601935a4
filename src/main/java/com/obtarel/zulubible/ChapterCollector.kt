/*
 * Hands every list emitted by a verse flow to the adapter, then shows an interstitial ad when one
 * is loaded; an emission that is not a List fails the cast.
 */
package com.obtarel.zulubible

import app.ui.HolyBibleVerse as Verse
import kotlinx.coroutines.flow.FlowCollector
import app.adapter.AdsInitializer
import app.adapter.VerseListAdapter

class ChapterCollector(
    private val adapter: VerseListAdapter,
    private val fragment: VersesFragment
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        @Suppress("UNCHECKED_CAST")
        adapter.submitList(value as List<Verse>)
        val context = fragment.requireContext()
        if (AdsInitializer.interstitialAd != null) {
            AdsInitializer.showInterstitialAd(context)
        }
    }
}
