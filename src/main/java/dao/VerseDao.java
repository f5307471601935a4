/*
 * Declares data access for verses, books, bookmarks and quiz levels; VerseDaoImpl implements it on
 * Room, where each read is a Flow that emits again when its table changes.
 */
package dao;

import app.ui.BookEntry;
import app.ui.BookmarkItem;
import app.ui.HolyBibleVerse;
import app.ui.QuizLevel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads return a Flow directly; writes return Object and need a continuation from the caller.
 */
public interface VerseDao {
    Flow<List<HolyBibleVerse>> getChapterVerses(int book, int chapter);

    Flow<List<BookEntry>> getOldTestamentBooks();

    Flow<List<BookEntry>> getNewTestamentBooks();

    Object insertBookmark(BookmarkItem bookmark, Continuation<? super Unit> continuation);

    /**
     * Deletes the bookmark with the same id.
     */
    Object deleteBookmark(BookmarkItem bookmark, Continuation<? super Unit> continuation);

    Flow<List<BookmarkItem>> getBookmarks();

    Object insertQuizLevel(QuizLevel quizLevel, Continuation<? super Unit> continuation);

    Flow<List<QuizLevel>> getQuizLevels();

    /**
     * Matches the text anywhere inside english; an empty query matches every verse whose English
     * text is not NULL.
     */
    Flow<List<HolyBibleVerse>> searchEnglish(String query);

    /**
     * Yields one full verse row for each chapter of the book, not bare chapter numbers.
     */
    Flow<List<HolyBibleVerse>> getChapters(int book);

    Flow<List<HolyBibleVerse>> getVerseRange(int bookId, int chapterId);

    Flow<List<HolyBibleVerse>> searchZulu(String query);

    Flow<List<HolyBibleVerse>> getVerseById(int id);
}
