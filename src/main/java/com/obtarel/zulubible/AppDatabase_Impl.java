/*
 * Implements the Room database over five tables: verses, books, t_kjv, sb_bookmarks and
 * quiz_level. createOpenHelper wraps a delegate that creates, drops and validates those tables.
 * The open helper then calls the delegate's hooks as the file is created, opened or migrated. The
 * identity hash written into room_master_table at creation must match the one handed to the
 * helper. An invalidation tracker watches the same five names, clearAllTables empties them, and
 * one VerseDaoImpl is built lazily and shared. The opened connection is stored in the inherited
 * mDatabase field, and the registered callbacks in mCallbacks are walked from several hooks.
 */
package com.obtarel.zulubible;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ui.Migration1To2;

import dao.VerseDao;
import dao.VerseDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a DAO written inside the lock in bibleDao() is visible to threads that read it
     * outside the lock.
     */
    public volatile VerseDaoImpl bibleDao;
    /**
     * Builds the helper that Room uses to open the file; the delegate is created with version 2,
     * the schema version the helper opens to.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration){
        // The same five table names appear in the drops, the creates, the schema checks and
        // createInvalidationTracker(); a table added or renamed must be changed in all four.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            // Drops only the five entity tables and leaves room_master_table in place; IF EXISTS
            // lets this run on a file that lacks some of them.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db){
                db.execSQL("DROP TABLE IF EXISTS `verses`");
                db.execSQL("DROP TABLE IF EXISTS `books`");
                db.execSQL("DROP TABLE IF EXISTS `t_kjv`");
                db.execSQL("DROP TABLE IF EXISTS `sb_bookmarks`");
                db.execSQL("DROP TABLE IF EXISTS `quiz_level`");
                // Calling getClass() on each registered callback runs none of its methods, so a
                // null element throws a NullPointerException; a null list skips the loop.
                List mCallbacks = AppDatabase_Impl.this.mCallbacks;
                if(mCallbacks!=null) {
                    Iterator iterator = mCallbacks.iterator();
                    while (iterator.hasNext()){
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
                        callback.getClass();
                    }
                }
            }

            // Walks the callbacks the same way as dropAllTables, so no callback method runs on
            // creation.
            @Override
            public final void onCreate(SupportSQLiteDatabase db){
                List mCallbacks = AppDatabase_Impl.this.mCallbacks;
                if(mCallbacks!=null) {
                    Iterator iterator = mCallbacks.iterator();
                    while (iterator.hasNext()){
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db){
                AppDatabase_Impl database = AppDatabase_Impl.this;
                // The opened db is stored on the database before the tracker and the callbacks run,
                // so they all see it.
                database.mDatabase = db;
                // Hands the open connection to the tracker built by createInvalidationTracker, so
                // that changes to the five tables can be tracked on it.
                database.internalInitInvalidationTracker(db);
                List mCallbacks = AppDatabase_Impl.this.mCallbacks;
                if(mCallbacks!=null) {
                    Iterator iterator = mCallbacks.iterator();
                    while (iterator.hasNext()){
                        RoomDatabase.Callback callback = (RoomDatabase.Callback) iterator.next();
                        // Unlike the loops in dropAllTables and onCreate, this one calls each
                        // callback's onOpen with the opened db.
                        callback.onOpen(db);
                    }
                }
            }

            // IF NOT EXISTS leaves existing tables and their rows untouched when the statements
            // run over a file that already has them.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db){
                db.execSQL("CREATE TABLE IF NOT EXISTS `verses` (`id` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `zulu` TEXT NOT NULL, `english` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER NOT NULL, `bookid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_kjv` (`id` INTEGER NOT NULL, `b` TEXT NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // sb_bookmarks alone uses AUTOINCREMENT, so SQLite never hands out again an id
                // from a deleted bookmark row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sb_bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` TEXT NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT NOT NULL, `d` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_level` (`level` TEXT NOT NULL, PRIMARY KEY(`level`))");
                // room_master_table keeps one row, with id 42, because INSERT OR REPLACE
                // overwrites it on a later run instead of adding another.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to RoomOpenHelper at the end of
                // createOpenHelper; change both together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '283950ff9a8be68ac1ccfe13b0d15911')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db){
            }

            // Before any migration alters tables, removes the triggers Room uses to keep FTS
            // tables in sync.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db){
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks that every table in the opened database matches the expected schema
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db){
                // Each map's capacity equals its column count, and every entry must agree with the
                // CREATE statement in createAllTables(): type, NOT NULL, and a primary key position
                // of 1 only on the primary key column.
                HashMap verseTable = new HashMap<>(6);
                // Only id has 1 as its primary key position, matching PRIMARY KEY(`id`); true on
                // every column matches NOT NULL.
                verseTable.put("id", new TableInfo.Column("id", "INTEGER",
                        true, 1, null, 1));
                // The remaining columns are all NOT NULL and sit outside the primary key, so each
                // of them has position 0.
                verseTable.put("book", new TableInfo.Column("book", "INTEGER",
                        true, 0, null, 1));
                verseTable.put("chapter", new TableInfo.Column("chapter", "INTEGER",
                        true, 0, null, 1));
                verseTable.put("verse", new TableInfo.Column("verse", "INTEGER",
                        true, 0, null, 1));
                verseTable.put("zulu", new TableInfo.Column("zulu", "TEXT",
                        true, 0, null, 1));
                verseTable.put("english", new TableInfo.Column("english", "TEXT",
                        true, 0, null, 1));
                // Empty sets mean the table is expected to carry no foreign keys and no indices.
                HashSet verseForeignKeys = new HashSet<>(0);
                HashSet verseIndices = new HashSet<>(0);
                TableInfo verseInfo = new TableInfo("verses", verseTable, verseForeignKeys, verseIndices);
                // TableInfo.read takes the live table's columns, keys and indices from db, so they
                // can be compared with the expected description.
                TableInfo verseConInfo = TableInfo.read(db, "verses");
                // The first mismatch returns at once with both descriptions; for example, a wrong
                // books table stops the check before t_kjv is read.
                if(!verseInfo.equals(verseConInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "verses(com.obtarel.zulubible.HolyBible).\n Expected:\n" + verseInfo + "\n Found:\n" + verseConInfo);
                }
                HashMap bookTable = new HashMap<>(2);
                bookTable.put("id", new TableInfo.Column("id", "INTEGER",
                        true, 1, null, 1));
                bookTable.put("bookid", new TableInfo.Column("bookid", "INTEGER",
                        true, 0, null, 1));
                HashSet bookForeignKeys = new HashSet<>(0);
                HashSet bookIndices = new HashSet<>(0);
                TableInfo bookInfo = new TableInfo("books", bookTable, bookForeignKeys, bookIndices);
                TableInfo bookConInfo = TableInfo.read(db, "books");
                if(!bookInfo.equals(bookConInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "books(com.obtarel.zulubible.keyMatch).\n Expected:\n" + bookInfo + "\n Found:\n" + bookConInfo);
                }
                // t_kjv expects the same b, c, v and t columns as sb_bookmarks, without d, for a
                // capacity of 5.
                HashMap kjvTable = new HashMap<>(5);
                kjvTable.put("id", new TableInfo.Column("id", "INTEGER",
                        true, 1, null, 1));
                kjvTable.put("b", new TableInfo.Column("b", "TEXT",
                        true, 0, null, 1));
                kjvTable.put("c", new TableInfo.Column("c", "INTEGER",
                        true, 0, null, 1));
                kjvTable.put("v", new TableInfo.Column("v", "INTEGER",
                        true, 0, null, 1));
                kjvTable.put("t", new TableInfo.Column("t", "TEXT",
                        true, 0, null, 1));
                HashSet kjvForeignKeys = new HashSet<>(0);
                HashSet kjvIndices = new HashSet<>(0);
                TableInfo kjvInfo = new TableInfo("t_kjv", kjvTable, kjvForeignKeys, kjvIndices);
                TableInfo kjvConInfo = TableInfo.read(db, "t_kjv");
                if(!kjvInfo.equals(kjvConInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "t_kjv(com.obtarel.zulubible.kjv).\n Expected:\n" + kjvInfo + "\n Found:\n" + kjvConInfo);
                }
                HashMap bookmarkTable = new HashMap<>(6);
                bookmarkTable.put("id", new TableInfo.Column("id", "INTEGER",
                        true, 1, null, 1));
                bookmarkTable.put("b", new TableInfo.Column("b", "TEXT",
                        true, 0, null, 1));
                bookmarkTable.put("c", new TableInfo.Column("c", "INTEGER",
                        true, 0, null, 1));
                bookmarkTable.put("v", new TableInfo.Column("v", "INTEGER",
                        true, 0, null, 1));
                bookmarkTable.put("t", new TableInfo.Column("t", "TEXT",
                        true, 0, null, 1));
                bookmarkTable.put("d", new TableInfo.Column("d", "TEXT",
                        true, 0, null, 1));
                HashSet bookmarkForeignKeys = new HashSet<>(0);
                HashSet bookmarkIndices = new HashSet<>(0);
                TableInfo bookmarkInfo = new TableInfo("sb_bookmarks", bookmarkTable, bookmarkForeignKeys, bookmarkIndices);
                TableInfo bookmarkConInfo = TableInfo.read(db, "sb_bookmarks");
                if(!bookmarkInfo.equals(bookmarkConInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "sb_bookmarks(com.obtarel.zulubible.EntityBookmark).\n Expected:\n" + bookmarkInfo + "\n Found:\n" + bookmarkConInfo);
                }
                // The single TEXT column is also the primary key, so each level string can be
                // stored only once.
                HashMap quizTable = new HashMap<>(1);
                quizTable.put("level", new TableInfo.Column("level", "TEXT",
                        true, 1, null, 1));
                HashSet quizForeignKeys = new HashSet<>(0);
                HashSet quizIndices = new HashSet<>(0);
                TableInfo quizInfo = new TableInfo("quiz_level", quizTable, quizForeignKeys, quizIndices);
                TableInfo quizConInfo = TableInfo.read(db, "quiz_level");
                if(!quizInfo.equals(quizConInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "quiz_level(com.obtarel.zulubible.QuizLevel).\n Expected:\n" + quizInfo + "\n Found:\n" + quizConInfo);
                }
                // Reached only when all five tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "283950ff9a8be68ac1ccfe13b0d15911", "c3dd2e2af4426957945e05371f8d9baf");
        // The helper configuration takes its context and file name from Room's configuration and
        // uses the RoomOpenHelper above as its callback.
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context,"context");
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context,configuration.name,callback,false,false);
        // The configured factory builds the helper that getOpenHelper() later returns, as
        // clearAllTables uses it.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    // Empties every table in one transaction; the schema stays.
    @Override
    public final void clearAllTables(){
        // The writable database is opened before the transaction begins.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // If any DELETE throws, endTransaction rolls back all five, because
            // setTransactionSuccessful has not run; room_master_table is never cleared, so the
            // identity hash survives.
            db.execSQL("DELETE FROM `verses`");
            db.execSQL("DELETE FROM `books`");
            db.execSQL("DELETE FROM `t_kjv`");
            db.execSQL("DELETE FROM `sb_bookmarks`");
            db.execSQL("DELETE FROM `quiz_level`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Maps VerseDao to an empty list, meaning it needs no type converters.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters(){
        HashMap map = new HashMap<Class<?>, List<Class<?>>>();
        map.put(VerseDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker(){
        // Both maps are empty, so no view or shadow-table mapping applies and only the five listed
        // tables are watched.
        HashMap refMap = new HashMap(0);
        HashMap searchMap = new HashMap(0);
        // The names passed here must match the tables created in createAllTables().
        return new InvalidationTracker(this,refMap,searchMap,"verses","books","t_kjv","sb_bookmarks","quiz_level");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map autoMigrationSpecs){
        // The argument is not read; every call returns a new list holding one
        // Migration1To2.
        ArrayList autoMigrationList = new ArrayList();
        autoMigrationList.add(new Migration1To2());
        return autoMigrationList;
    }

    /**
     * Returns a new empty set, so Room requires no auto-migration spec classes.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs(){
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    // Lazily creates the DAO once, guarded by double-checked locking
    @Override
    public final VerseDao bibleDao(){
        VerseDaoImpl dao;
        // The fast path reads the volatile field without taking the lock once the DAO exists.
        if(bibleDao != null){
            return bibleDao;
        }
        synchronized (this){
            // A second check under the lock means two threads that both passed the first check
            // still build only one VerseDaoImpl.
            if(bibleDao == null) {
                bibleDao = new VerseDaoImpl(this);
            }
            // Copied into a local inside the lock, so the method returns the value it saw while
            // holding the lock.
            dao = bibleDao;
        }
        return dao;
    }
}
