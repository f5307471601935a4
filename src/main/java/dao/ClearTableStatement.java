package dao;

import androidx.room.SharedSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

/**
 * Empties the bookmarks table.
 */
public final class ClearTableStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM sb_bookmarks";
    }

    public ClearTableStatement(final AppDatabase appDatabase) {
        super(appDatabase);
    }
}
