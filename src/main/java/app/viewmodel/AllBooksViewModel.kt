/*
 * Fragments that ask for this view model with activityViewModels share one instance per activity.
 * AllBooksViewModelFactory builds it and returns an AllBooksViewModel whatever class is requested,
 * cast to T.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.BookmarkItem
import app.ui.QuizLevel
import dao.VerseDao
import kotlinx.coroutines.launch

/**
 * Shared by the screens: reads go straight to the DAO's flows, writes run in viewModelScope.
 */
class AllBooksViewModel(val verseDao: VerseDao) : ViewModel() {
    var responseWord = ""

    fun getVerse(id: Int) = verseDao.getVerseById(id)

    fun getLevels() = verseDao.getQuizLevels()

    fun saveLevel(level: String) {
        // viewModelScope is cancelled when the view model is cleared, so an insert still pending
        // at that moment can be cancelled.
        viewModelScope.launch { verseDao.insertQuizLevel(QuizLevel(level)) }
    }

    /** Stores a bookmark; id 0 lets the database assign the next id. */
    fun saveVerse(name: String, chapter: Int, verse: Int, text: String, date: String) {
        // The list fragments see a new bookmark only through the DAO's flows once the insert
        // finishes, not through this call.
        viewModelScope.launch { verseDao.insertBookmark(BookmarkItem(0, name, chapter, verse, text, date)) }
    }
}

class AllBooksViewModelFactory(private val verseDao: VerseDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AllBooksViewModel(verseDao) as T
}
