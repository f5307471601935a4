package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.ui.HolyBibleVerse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EnglishSearchQuery implements Callable<Object> {
    public final VerseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        // The cursor is closed in finally even when a read throws.
        final Cursor query = DBUtil.query(dao.database, statement, false, null);
        try {
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "book");
            final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "chapter");
            final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "verse");
            final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "zulu");
            final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "english");
            // The list is sized to the row count, so a search with no match gives an empty list.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                final int int1 = query.getInt(columnIndex);
                final int int2 = query.getInt(columnIndex2);
                final int int3 = query.getInt(columnIndex3);
                final int int4 = query.getInt(columnIndex4);
                // Only zulu and english keep NULL as null; the integer columns are read with no
                // null check.
                String string;
                if (query.isNull(columnIndex5)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex5);
                }
                String string2;
                if (query.isNull(columnIndex6)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndex6);
                }
                // Argument order must match the HolyBibleVerse constructor: id, book, chapter,
                // verse, zulu, english.
                list.add(new HolyBibleVerse(int1, int2, int3, int4, string, string2));
            }
            return list;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // release runs only here, never at the end of call(), so call() can run again with the
        // same bindings.
        statement.release();
    }

    public EnglishSearchQuery(final dao.VerseDaoImpl dao, final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }
}
