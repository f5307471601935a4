package dao;

import android.database.Cursor;

import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OldTestamentBooksQuery implements Callable<Object> {
    public final VerseDaoImpl dao;
    public final j1.o_2 statement;

    @Override
    public final Object call() {
        // The cursor is closed in finally even when a read throws.
        final Cursor query = l1.b_2.b(dao.database, statement);
        try {
            final int columnIndex = l1.a_2.a(query, "id");
            final int columnIndex2 = l1.a_2.a(query, "bookid");
            // Zero matching books give an empty list, never null.
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                list.add(new BookEntry(query.getInt(columnIndex), query.getInt(columnIndex2)));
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

    public OldTestamentBooksQuery(final dao.VerseDaoImpl dao, final j1.o_2 statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }
}
