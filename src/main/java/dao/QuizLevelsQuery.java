/*
 * Runs a prepared Room query and turns each returned row into a QuizLevel holding that row's first
 * column. The owning VerseDaoImpl supplies the database. Each call() opens and closes its own
 * cursor, so the same instance can be run again until it is finalized.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.ui.QuizLevel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QuizLevelsQuery implements Callable<Object> {
    public final VerseDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        // The cursor is closed in finally even when a read throws.
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // The query selects level alone, so it is column 0.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A query that returns no rows gives an empty list.
                list.add(new QuizLevel(cursor.getString(0)));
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

    public QuizLevelsQuery(final dao.VerseDaoImpl dao, final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }
}
