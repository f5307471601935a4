/*
 * Room insert adapter for sb_bookmarks. Room asks createQuery once for the statement text, then
 * calls bind for each BookmarkItem to fill the six placeholders in the column order id, b, c, v,
 * t, d.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

import app.ui.BookmarkItem;

/**
 * Inserts bookmarks. An id of 0 is bound as NULL, so SQLite assigns the next id.
 */
public final class BookmarkInsertionAdapter extends EntityInsertionAdapter<BookmarkItem> {
    @Override
    public final void bind(SupportSQLiteStatement statement, BookmarkItem entity) {
        // Placeholder indexes start at 1 and must follow the column list in createQuery.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.name);
        statement.bindLong(3, entity.chapterNumber);
        statement.bindLong(4, entity.verseNumber);
        statement.bindString(5, entity.verse);
        statement.bindString(6, entity.date);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes any constraint clash, such as a non-zero id already stored, fail the
        // statement rather than replace the row.
        return "INSERT OR ABORT INTO `sb_bookmarks` (`id`,`b`,`c`,`v`,`t`,`d`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public BookmarkInsertionAdapter(final AppDatabase appDatabase) {
        super(appDatabase);
    }
}
