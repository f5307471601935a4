/*
 * Room calls createQuery to compile the delete statement and calls bind for each entity, putting
 * the entity's id into the single placeholder. That placeholder is index 1 because SQLite
 * parameters start at 1. A bookmark whose id matches no row deletes nothing.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtarel.zulubible.AppDatabase;

import app.ui.BookmarkItem;

/**
 * Deletes a bookmark by its id.
 */
public final class BookmarkDeletionAdapter extends EntityDeletionOrUpdateAdapter<BookmarkItem> {
    @Override
    public final void bind(SupportSQLiteStatement statement, BookmarkItem entity) {
        statement.bindLong(1, entity.id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `sb_bookmarks` WHERE `id` = ?";
    }

    public BookmarkDeletionAdapter(final AppDatabase appDatabase) {
        super(appDatabase);
    }
}
