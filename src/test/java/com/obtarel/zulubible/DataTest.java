/*
 * Robolectric tests over the shipped database. The first test drives MainActivity through the
 * testament, book, chapter and verse lists and checks counts, titles and numbering. The second
 * builds throwaway files with prepackaged and checks that Room migrates an old version and rejects
 * a file whose table schema differs. count, row and text read the one RecyclerView on screen,
 * scrolling and waiting so a row exists before it is read.
 */
package com.obtarel.zulubible;

import static com.obtarel.zulubible.StartTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.adapter.AdsInitializer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The testaments, chapters and verses read from the shipped database, and Room's checks on a prepackaged file. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * Every table the shipped file holds; prepackaged copies each one, and the schema test loosens
     * each in turn.
     */
    private static final String[] TABLES = {"verses", "books", "t_kjv", "sb_bookmarks", "quiz_level"};
    private MainActivity activity;

    @Test
    public void testamentsHoldTheirBooksGenesisItsChaptersAndChapterOneItsVersesInOrder() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // both
        activity.findViewById(R.id.new_testament).performClick();
        // The test waits until the adapter holds all 27 New Testament books before reading any
        // row.
        waitUntil(() -> count() == 27);
        // localizedBookName counts across both testaments from 0, so Matthew comes after the 39
        // Old Testament books at 39, and Revelation, the 27th, is at 39 + 26 = 65.
        assertEquals(AdsInitializer.localizedBookName(39) + " | Matthew", text(0, R.id.title));
        assertEquals(AdsInitializer.localizedBookName(65) + " | Revelation", text(26, R.id.title));
        activity.getOnBackPressedDispatcher().onBackPressed();

        activity.findViewById(R.id.old_testament).performClick();
        waitUntil(() -> count() == 39);
        assertEquals(AdsInitializer.localizedBookName(38) + " | Malachi", text(38, R.id.title));
        row(0).performClick(); // Genesis
        // The chaptername view shows the chapter screen is up, not the 39-book list that came
        // before it.
        waitUntil(() -> activity.findViewById(R.id.chaptername) != null && count() == 50);
        for (int i = 0; i < 50; i++) assertEquals((i + 1) + ".", text(i, R.id.number));
        row(0).performClick();
        // The local view marks the verse screen; Genesis 1 has 31 verses, each starting with its
        // number and a dot.
        waitUntil(() -> activity.findViewById(R.id.local) != null && count() == 31);
        assertTrue(text(0, R.id.eng).startsWith("1. In the beginning God created"));
        for (int i = 0; i < 31; i++) assertTrue(text(i, R.id.eng).startsWith((i + 1) + ". "));
    }

    @Test
    public void aPrepackagedFileIsMigratedFromVersionOneAndRefusedWithAWrongTable() {
        Context context = RuntimeEnvironment.getApplication();
        File file = prepackaged(context, "old", 1, null);
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "old").createFromFile(file).build();
        // prepackaged stamped the copy as version 1, so Room has to migrate it on open, and
        // reading 2 shows that it did.
        assertEquals(2, db.getOpenHelper().getWritableDatabase().getVersion()); // Migration1To2 ran
        db.close();
        for (String table : TABLES) {
            // Each case gets its own database name and file, so Room copies a fresh prepackaged
            // file rather than reopening the last one.
            db = Room.databaseBuilder(context, AppDatabase.class, table).createFromFile(prepackaged(context, table, 2, table)).build();
            try {
                // Opening runs the copy and the schema check, which throws for the table whose
                // columns lost their NOT NULL.
                db.getOpenHelper().getWritableDatabase();
                fail(table);
            } catch (IllegalStateException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("invalid schema: " + table + "("));
            }
        }
    }

    /** The shipped schema (without Room's identity row) at this version; the wrong table, if any, lets its columns be null. */
    private static File prepackaged(Context context, String name, int version, String wrong) {
        File file = new File(context.getCacheDir(), name + ".sqlite");
        // The path is relative to the test's working directory, so the tests must run from the
        // module folder.
        SQLiteDatabase shipped = SQLiteDatabase.openDatabase("src/main/assets/databases/zuulu.sqlite", null, SQLiteDatabase.OPEN_READONLY);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : TABLES) {
            // sqlite_master holds each table's CREATE statement, so replaying it rebuilds the
            // shipped schema without its rows.
            try (Cursor c = shipped.rawQuery("SELECT sql FROM sqlite_master WHERE name = ?", new String[] {table})) {
                c.moveToFirst();
                db.execSQL(table.equals(wrong) ? c.getString(0).replace("NOT NULL", "") : c.getString(0));
            }
        }
        // setVersion writes SQLite's user_version, which Room reads to decide whether a migration
        // is due.
        db.setVersion(version);
        db.close();
        shipped.close();
        return file;
    }

    private int count() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Returns 0 while the list or its adapter is missing, so a waiting condition can be
        // checked before the screen is ready.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Scrolling makes the list lay out that position, and the wait covers the layout pass
        // before the holder is fetched.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }
}
