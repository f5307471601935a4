/*
 * Implements VerseDao on a Room database. Each read acquires a RoomSQLiteQuery, binds its
 * arguments and hands it, together with a row-mapping callable, to CoroutinesRoom.createFlow,
 * which reruns the callable whenever a listed table changes. Each of the three writes runs inside
 * a transaction through CoroutinesRoom.execute and finishes with Unit. The insert and delete
 * adapters created in the constructor are what those writes go through.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

import app.ui.BookEntry;
import app.ui.BookmarkItem;
import app.ui.HolyBibleVerse;
import app.ui.QuizLevel;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class VerseDaoImpl implements VerseDao {
    /**
     * Every flow and every transaction below runs against this database.
     */
    public final RoomDatabase database;
    public final BookmarkInsertionAdapter bookmarkInserter;
    public final QuizLevelInsertionAdapter quizLevelInserter;
    public final BookmarkDeletionAdapter bookmarkDeleter;

    /**
     * All three adapters are built on the same database that the transactions below use.
     */
    public VerseDaoImpl(final AppDatabase database) {
        this.database = database;
        new VerseInsertionAdapter(database);
        this.bookmarkInserter = new BookmarkInsertionAdapter(database);
        this.quizLevelInserter = new QuizLevelInsertionAdapter(database);
        this.bookmarkDeleter = new BookmarkDeletionAdapter(database);
        new ClearQuizLevelsStatement(database);
        new ClearBookmarksStatement(database);
    }

    @Override
    public final Flow<List<HolyBibleVerse>> getChapterVerses(int book, int chapter) {
        // The count passed to acquire always equals the number of ? placeholders, and the bindings
        // fill 1 and 2 in that order.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT*FROM verses WHERE book= ? AND chapter = ?", 2);
        roomSQLiteQuery.bindLong(1, book);
        roomSQLiteQuery.bindLong(2, chapter);
        // The table array names the tables whose changes retrigger the query, and false means the
        // read is not wrapped in a transaction; the raw cast adapts createFlow's result to the
        // declared list type.
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"verses"}, new ChapterVersesQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Flow<List<BookEntry>> getOldTestamentBooks() {
        // Selects books with id below 39; id 39 falls to getNewTestamentBooks instead.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT  * FROM books WHERE id < 39", 0);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"books"}, new OldTestamentBooksQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Flow<List<BookEntry>> getNewTestamentBooks() {
        // BETWEEN includes both ends, so ids 39 and 65 are both listed; DISTINCT drops rows that
        // match in every column.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM books WHERE id BETWEEN 39 AND 65", 0);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"books"}, new NewTestamentBooksQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Object insertBookmark(final BookmarkItem bookmark, Continuation<? super Unit> continuation) {
        // true runs the callable in Room's transaction context; the Object returned is either the
        // Unit result or Kotlin's suspension marker, depending on whether the call suspended.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                final RoomDatabase database = dao.VerseDaoImpl.this.database;
                // setTransactionSuccessful() runs only when the insert returns normally;
                // endTransaction() sits in finally and runs on both paths.
                database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction
                    // rolls the insert back and the exception reaches the caller's coroutine.
                    bookmarkInserter.insert(bookmark);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<BookmarkItem>> getBookmarks() {
        // Rows come back sorted by column d, largest first, and the flow watches sb_bookmarks
        // only.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT*FROM sb_bookmarks ORDER BY d DESC ", 0);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"sb_bookmarks"}, new BookmarksQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Object insertQuizLevel(final QuizLevel quizLevel, Continuation<? super Unit> continuation) {
        // Follows the same transaction shape as insertBookmark, so a failing insert leaves nothing
        // committed.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                final RoomDatabase database = dao.VerseDaoImpl.this.database;
                database.beginTransaction();
                try {
                    quizLevelInserter.insert(quizLevel);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteBookmark(final BookmarkItem bookmark, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public final Object call() {
                final RoomDatabase database = dao.VerseDaoImpl.this.database;
                database.beginTransaction();
                try {
                    final BookmarkDeletionAdapter adapter = dao.VerseDaoImpl.this.bookmarkDeleter;
                    final BookmarkItem entity = bookmark;
                    // Borrow the adapter's statement, run it, then hand it back.
                    final SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, entity);
                        // The deleted-row count is ignored, so deleting a bookmark whose id
                        // matches nothing still completes with Unit.
                        statement.executeUpdateDelete();
                    } finally {
                        // Sits in finally, so a bind or delete that throws still returns the
                        // statement before the transaction ends.
                        adapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<QuizLevel>> getQuizLevels() {
        // Only the level column is selected, and duplicate levels collapse, e.g. stored levels 1,
        // 1, 2 give two rows.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT DISTINCT level FROM quiz_level", 0);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"quiz_level"}, new QuizLevelsQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Flow<List<HolyBibleVerse>> searchEnglish(String query) {
        // The argument is wrapped in % on both sides, so "love" becomes '%love%' and matches
        // anywhere in english; an empty query matches every non-NULL english, and a % or _ inside
        // the query also acts as a wildcard.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM verses WHERE english LIKE '%' || ? || '%'", 1);
        roomSQLiteQuery.bindString(1, query);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"verses"}, new EnglishSearchQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Flow<List<HolyBibleVerse>> getChapters(int book) {
        // GROUP BY chapter returns one row per chapter, so a book with 3 chapters yields 3 verse
        // rows, one for each chapter.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT* FROM verses WHERE book = ? GROUP BY chapter", 1);
        roomSQLiteQuery.bindLong(1, book);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"verses"}, new ChapterListQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Flow<List<HolyBibleVerse>> getVerseRange(int bookId, int chapterId) {
        // Same filter as getChapterVerses, mapped by VerseRangeQuery, with both arguments bound in
        // order.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM verses WHERE book = ? AND chapter= ?", 2);
        roomSQLiteQuery.bindLong(1, bookId);
        roomSQLiteQuery.bindLong(2, chapterId);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"verses"}, new VerseRangeQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Flow<List<HolyBibleVerse>> searchZulu(String query) {
        // Same substring match as searchEnglish, applied to the zulu column.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM verses WHERE zulu LIKE '%' || ? || '%'", 1);
        roomSQLiteQuery.bindString(1, query);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"verses"}, new ZuluSearchQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Flow<List<HolyBibleVerse>> getVerseById(int id) {
        // The flow emits an empty list when no verse has the given id.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM verses where id=?", 1);
        roomSQLiteQuery.bindLong(1, id);
        return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"verses"}, new VerseByIdQuery(this, roomSQLiteQuery));
    }
}
