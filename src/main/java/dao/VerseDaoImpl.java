package dao;

import com.obtarel.zulubible.AppDatabase;

import model.Bookmark;
import app.ui.LogLevel;

import sqlite.SqlStatement;

import java.util.concurrent.Callable;

public final class VerseDaoImpl implements VerseDao {
    public final j1.m_2 database;
    public final GospelItemBinding bookmarkInserter;
    public final PsalmItemBinding historyInserter;
    public final VerseItemBinding verseInserter;

    /**
     * All three inserters are built on the same database that the transactions below use.
     */
    public VerseDaoImpl(final AppDatabase database) {
        this.database = database;
        new VerseInsertionAdapter(database);
        this.bookmarkInserter = new GospelItemBinding(database);
        this.historyInserter = new PsalmItemBinding(database);
        this.verseInserter = new VerseItemBinding(database);
        new DatabaseStatement(database);
        new ClearTableStatement(database);
    }

    @Override
    public final v4.d_2 getChapterVerses(int book, int chapter) {
        // The first argument always equals the number of ? placeholders, and the bindings fill 1
        // and 2 in that order.
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(2, "SELECT*FROM verses WHERE book= ? AND chapter = ?");
        roomSQLiteQuery.o(1, book);
        roomSQLiteQuery.o(2, chapter);
        // The table array names the table the SQL reads; keep the two in step whenever the query
        // changes.
        return a1.a_2.n(database, new String[]{"verses"}, new ChapterVersesQuery(this, roomSQLiteQuery));
    }

    @Override
    public final v4.d_2 getAll() {
        // The strict < leaves 39 out, so this query and the BETWEEN 39 AND 65 query never return
        // the same id.
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(0, "SELECT  * FROM books WHERE id < 39");
        return a1.a_2.n(database, new String[]{"books"}, new OldTestamentBooksQuery(this, roomSQLiteQuery));
    }

    @Override
    public final v4.d_2 getNewTestamentBooks() {
        // BETWEEN is inclusive, so 39 to 65 covers 27 ids. DISTINCT over * drops only rows that
        // match in every column.
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(0, "SELECT DISTINCT * FROM books WHERE id BETWEEN 39 AND 65");
        return a1.a_2.n(database, new String[]{"books"}, new NewTestamentBooksQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Object insertBookmark(final Bookmark bookmark, b4.d_2<? super y3.i_2> continuation) {
        return a1.a_2.o(database, new Callable() {
            @Override
            public final Object call() {
                final j1.m_2 database = dao.VerseDaoImpl.this.database;
                // database.o() runs only when the insert returns normally; database.l() sits in
                // finally and runs on both paths.
                database.c();
                try {
                    bookmarkInserter.e(bookmark);
                    database.o();
                    return y3.i_2.a;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final v4.d_2 getBookmarks() {
        // Newest first by column d; rows with equal d come back in no fixed order.
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(0, "SELECT*FROM sb_bookmarks ORDER BY d DESC ");
        return a1.a_2.n(database, new String[]{"sb_bookmarks"}, new BookmarksQuery(this, roomSQLiteQuery));
    }

    @Override
    public final Object insertHistory(final LogLevel logLevel, b4.d_2<? super y3.i_2> continuation) {
        return a1.a_2.o(database, new Callable() {
            @Override
            public final Object call() {
                final j1.m_2 database = dao.VerseDaoImpl.this.database;
                database.c();
                try {
                    historyInserter.e(logLevel);
                    database.o();
                    return y3.i_2.a;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertBookmarks(final Bookmark bookmark, b4.d_2<? super y3.i_2> continuation) {
        return a1.a_2.o(database, new Callable() {
            @Override
            public final Object call() {
                final j1.m_2 database = dao.VerseDaoImpl.this.database;
                // The statement is handed back in the inner finally before the outer finally runs,
                // even when binding or executing throws. The update count is ignored.
                database.c();
                try {
                    final VerseItemBinding adapter = dao.VerseDaoImpl.this.verseInserter;
                    final Bookmark entity = bookmark;
                    // Borrow the adapter's statement, run it, then hand it back.
                    final SqlStatement statement = adapter.a();
                    try {
                        adapter.d(statement, entity);
                        statement.executeUpdateDelete();
                    } finally {
                        adapter.c(statement);
                    }
                    database.o();
                    return y3.i_2.a;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final v4.d_2 getQuizLevels() {
        // DISTINCT applies to level alone, so the query returns one row per level value.
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(0, "SELECT DISTINCT level FROM quiz_level");
        return a1.a_2.n(database, new String[]{"quiz_level"}, new QuizLevelsQuery(this, roomSQLiteQuery));
    }

    @Override
    public final v4.d_2 searchEnglish(String query) {
        // % and _ inside the bound text act as LIKE wildcards; rows whose english is NULL never
        // match.
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(1, "SELECT * FROM verses WHERE english LIKE '%' || ? || '%'");
        roomSQLiteQuery.h(1, query);
        return a1.a_2.n(database, new String[]{"verses"}, new EnglishSearchQuery(this, roomSQLiteQuery));
    }

    @Override
    public final v4.d_2 getChapters(int book) {
        // GROUP BY returns one row per chapter. SQLite picks the other columns from any one row of
        // that chapter.
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(1, "SELECT* FROM verses WHERE book = ? GROUP BY chapter");
        roomSQLiteQuery.o(1, book);
        return a1.a_2.n(database, new String[]{"verses"}, new ChapterListQuery(this, roomSQLiteQuery));
    }

    @Override
    public final v4.d_2 getVerseRange(int bookId, int chapterId) {
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(2, "SELECT * FROM verses WHERE book = ? AND chapter= ?");
        roomSQLiteQuery.o(1, bookId);
        roomSQLiteQuery.o(2, chapterId);
        return a1.a_2.n(database, new String[]{"verses"}, new VerseRangeQuery(this, roomSQLiteQuery));
    }

    @Override
    public final v4.d_2 searchZulu(String query) {
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(1, "SELECT * FROM verses WHERE zulu LIKE '%' || ? || '%'");
        roomSQLiteQuery.h(1, query);
        return a1.a_2.n(database, new String[]{"verses"}, new ZuluSearchQuery(this, roomSQLiteQuery));
    }

    @Override
    public final v4.d_2 getVerseById(int id) {
        // The result is a list, so no match gives an empty list, not null.
        final j1.o_2 roomSQLiteQuery = j1.o_2.c(1, "SELECT * FROM verses where id=?");
        roomSQLiteQuery.o(1, id);
        return a1.a_2.n(database, new String[]{"verses"}, new VerseByIdQuery(this, roomSQLiteQuery));
    }
}
