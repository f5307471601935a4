/*
 * Reads the id and bookid columns of each row returned by a Room query on books into a list of
 * BookEntry. VerseDaoImpl.getNewTestamentBooks supplies a statement for ids 39 through 65 and
 * wraps this callable in a Flow that reruns it whenever books changes. The statement is released
 * in finalize.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NewTestamentBooksQuery implements Callable<Object> {
    public final VerseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int bookIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookid");
            // Column indexes are fixed before the loop, so each row costs two getInt calls; no
            // rows give an empty list.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new BookEntry(cursor.getInt(idColumn), cursor.getInt(bookIdColumn)));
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

    public NewTestamentBooksQuery(final dao.VerseDaoImpl dao, final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }
}
