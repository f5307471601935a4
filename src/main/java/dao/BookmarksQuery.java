/*
 * Runs a prepared Room query on the calling thread and turns every row into a BookmarkItem. The
 * owning VerseDaoImpl supplies the database, and the caller supplies the statement. Each call()
 * opens and closes its own cursor, so each run reflects the table at that moment.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.ui.BookmarkItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BookmarksQuery implements Callable<Object> {
    public final VerseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        // The cursor is closed in finally even when a read throws.
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Columns are found by name, so the statement may select them in any order; a missing
            // column makes getColumnIndexOrThrow throw.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "b");
            final int chapterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "c");
            final int verseColumn = CursorUtil.getColumnIndexOrThrow(cursor, "v");
            final int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "t");
            final int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "d");
            // No bookmarks give an empty list.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Argument order must match the BookmarkItem constructor: id, name, chapter,
                // verse, text, date.
                list.add(new BookmarkItem(cursor.getInt(idColumn), cursor.getString(nameColumn),
                        cursor.getInt(chapterColumn), cursor.getInt(verseColumn),
                        cursor.getString(textColumn), cursor.getString(dateColumn)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only at finalization, so call() stays repeatable.
        statement.release();
    }

    public BookmarksQuery(final dao.VerseDaoImpl dao, final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }
}
