/*
 * Room shared statement holding a DELETE on quiz_level with no WHERE clause, compiled once and
 * reused on every run.
 */
package dao;

import androidx.room.SharedSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

/**
 * Empties the quiz level table.
 */
public final class ClearQuizLevelsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM quiz_level";
    }

    public ClearQuizLevelsStatement(final AppDatabase appDatabase) {
        super(appDatabase);
    }
}
