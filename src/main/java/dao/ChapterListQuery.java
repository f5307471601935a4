/*
 * Runs a prepared Room query on the verses table and turns every row into a HolyBibleVerse,
 * returning them as a list. VerseDaoImpl.getChapters builds the statement, grouped by chapter, and
 * gives this callable to CoroutinesRoom.createFlow, which calls it again whenever the verses table
 * changes. Because of that, the same bound statement serves every call and is released only from
 * finalize.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.ui.HolyBibleVerse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChapterListQuery implements Callable<Object> {
    public final VerseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        // Passing false means the cursor is not copied first, and null means the query has no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Column indexes are resolved once, before the loop; a column missing from the result
            // throws here, and the finally block still closes the cursor.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int bookColumn = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            final int chapterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            final int verseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            final int zuluColumn = CursorUtil.getColumnIndexOrThrow(cursor, "zulu");
            final int englishColumn = CursorUtil.getColumnIndexOrThrow(cursor, "english");
            // Sized to the row count, so a book with no rows gives an empty list rather than null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idColumn);
                final int book = cursor.getInt(bookColumn);
                final int chapter = cursor.getInt(chapterColumn);
                final int verse = cursor.getInt(verseColumn);
                String zulu;
                if (cursor.isNull(zuluColumn)) {
                    zulu = null;
                } else {
                    zulu = cursor.getString(zuluColumn);
                }
                String english;
                if (cursor.isNull(englishColumn)) {
                    english = null;
                } else {
                    english = cursor.getString(englishColumn);
                }
                list.add(new HolyBibleVerse(id, book, chapter, verse, zulu, english));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    public ChapterListQuery(final dao.VerseDaoImpl dao, final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }
}
