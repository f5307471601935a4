/*
 * Collects verses for the fragment's book and the chapter read once from range.element, then feeds
 * RangeCollector.
 */
package com.obtarel.zulubible

import kotlin.jvm.internal.Ref
import app.adapter.VerseListAdapter

suspend fun LoadVerseRangeCoroutine(
    fragment: VersesFragment,
    range: Ref.IntRef,
    adapter: VerseListAdapter
) {
    fragment.viewModel.verseDao.getChapterVerses(
        fragment.book,
        range.element
    ).collect(RangeCollector(adapter))
}
