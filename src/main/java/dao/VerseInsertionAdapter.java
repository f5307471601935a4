/*
 * Binds a HolyBibleVerse to a six-parameter insert into verses, mapping localText to zulu and
 * englishText to english and binding SQL NULL where a text is missing.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

import app.ui.HolyBibleVerse;

public final class VerseInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object verse) {
        HolyBibleVerse entity = (HolyBibleVerse) verse;
        // Indexes 1 to 6 follow the column order in createQuery; reordering only one of the two
        // shifts values into the wrong columns.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.book);
        statement.bindLong(3, entity.chapter);
        statement.bindLong(4, entity.verseNumber);
        String zulu = entity.localText;
        if (zulu == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, zulu);
        }
        String english = entity.englishText;
        if (english == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, english);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `verses` (`id`,`book`,`chapter`,`verse`,`zulu`,`english`) VALUES (?,?,?,?,?,?)";
    }

    public VerseInsertionAdapter(final AppDatabase appDatabase) {
        super(appDatabase);
    }
}
