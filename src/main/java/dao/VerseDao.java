package dao;

import model.Bookmark;
import app.ui.LogLevel;

/**
 * Reads return v4.d_2 directly; writes return Object and need a continuation from the caller.
 */
public interface VerseDao {
    v4.d_2 getChapterVerses(int book, int chapter);

    v4.d_2 getAll();

    v4.d_2 getNewTestamentBooks();

    Object insertBookmark(Bookmark bookmark, b4.d_2<? super y3.i_2> continuation);

    Object insertBookmarks(Bookmark bookmark, b4.d_2<? super y3.i_2> continuation);

    v4.d_2 getBookmarks();

    Object insertHistory(LogLevel logLevel, b4.d_2<? super y3.i_2> continuation);

    v4.d_2 getQuizLevels();

    /**
     * The query text may match anywhere inside the english column.
     */
    v4.d_2 searchEnglish(String query);

    v4.d_2 getChapters(int book);

    v4.d_2 getVerseRange(int bookId, int chapterId);

    v4.d_2 searchZulu(String query);

    v4.d_2 getVerseById(int id);
}
