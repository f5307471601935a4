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
        final Cursor query = DBUtil.query(dao.database, statement, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "b");
            final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "c");
            final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "v");
            final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "t");
            final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "d");
            // No bookmarks give an empty list.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Argument order must match the BookmarkItem constructor: id, name, chapter,
                // verse, text, date.
                list.add(new BookmarkItem(query.getInt(columnIndex), query.getString(columnIndex2),
                        query.getInt(columnIndex3), query.getInt(columnIndex4),
                        query.getString(columnIndex5), query.getString(columnIndex6)));
            }
            return list;
        } finally {
            query.close();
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
