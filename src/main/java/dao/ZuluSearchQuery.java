/*
 * Collects the rows of a prepared Room query on verses into a HolyBibleVerse list.
 * VerseDaoImpl.searchZulu binds the search text and gives this callable to
 * CoroutinesRoom.createFlow, which calls it again each time verses changes. Since those calls
 * share the bound statement, it is released only in finalize.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.ui.HolyBibleVerse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ZuluSearchQuery implements Callable<Object> {
    public final VerseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        // Queried without copying the cursor (false) and without a cancellation signal (null).
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // All six indexes are found before the loop, and a missing column throws at once.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int bookColumn = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            final int chapterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            final int verseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            final int zuluColumn = CursorUtil.getColumnIndexOrThrow(cursor, "zulu");
            final int englishColumn = CursorUtil.getColumnIndexOrThrow(cursor, "english");
            // Presized to the match count; no matches give an empty list, not null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idColumn);
                final int book = cursor.getInt(bookColumn);
                final int chapter = cursor.getInt(chapterColumn);
                final int verse = cursor.getInt(verseColumn);
                String zulu;
                // A NULL zulu or english value is kept as a null String.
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

    public ZuluSearchQuery(final dao.VerseDaoImpl dao, final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }
}
