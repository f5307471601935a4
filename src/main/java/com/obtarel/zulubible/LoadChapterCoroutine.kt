/*
 * Suspends while collecting the chapter's verse flow for the fragment's book through
 * ChapterCollector.
 */
package com.obtarel.zulubible

import app.adapter.VerseListAdapter

suspend fun LoadChapterCoroutine(
    fragment: VersesFragment,
    chapter: Int,
    adapter: VerseListAdapter
) {
    fragment.viewModel.verseDao.getChapterVerses(
        fragment.book,
        chapter
    ).collect(ChapterCollector(adapter, fragment))
}
