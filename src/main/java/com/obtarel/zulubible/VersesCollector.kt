/*
 * Passes every emitted verse list unchanged to the adapter's submitList; an emission that is not a
 * List throws.
 */
package com.obtarel.zulubible

import app.ui.HolyBibleVerse as Verse
import kotlinx.coroutines.flow.FlowCollector
import app.adapter.VerseListAdapter

class VersesCollector(
    private val adapter: VerseListAdapter
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        @Suppress("UNCHECKED_CAST")
        adapter.submitList(value as List<Verse>)
    }
}
