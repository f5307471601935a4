/*
 * Room insert adapter for quiz_level rows. createQuery gives a statement with one placeholder, and
 * bind fills it with each QuizLevel's level string, so the table stores a single text column.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

import app.ui.QuizLevel;

/**
 * Inserts a quiz level. level is the primary key, so saving a level already held replaces it.
 */
public final class QuizLevelInsertionAdapter extends EntityInsertionAdapter<QuizLevel> {
    @Override
    public final void bind(SupportSQLiteStatement statement, QuizLevel entity) {
        statement.bindString(1, entity.level);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `quiz_level` (`level`) VALUES (?)";
    }

    public QuizLevelInsertionAdapter(final AppDatabase appDatabase) {
        super(appDatabase);
    }
}
