/*
 * Room shared statement that deletes every bookmark row; SharedSQLiteStatement compiles
 * createQuery's text once and reuses it on each run.
 */
package dao;

import androidx.room.SharedSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

/**
 * Empties the bookmarks table.
 */
public final class ClearBookmarksStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM sb_bookmarks";
    }

    public ClearBookmarksStatement(final AppDatabase appDatabase) {
        super(appDatabase);
    }
}
