package dao;

import androidx.room.SharedSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

/**
 * Empties the quiz level table.
 */
public final class DatabaseStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM quiz_level";
    }

    public DatabaseStatement(final AppDatabase appDatabase) {
        super(appDatabase);
    }
}
