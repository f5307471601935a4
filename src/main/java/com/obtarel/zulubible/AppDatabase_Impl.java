package com.obtarel.zulubible;

import android.content.Context;

import androidx.room.d_2;

import app.db.m_2;
import app.db.n_2;

import app.ui.DatabaseAutoMigration;

import dao.VerseDao;
import dao.VerseDaoImpl;

import k4.g;

import l1.b_2;
import l1.c_2;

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
    public volatile VerseDaoImpl bibleDao;
    @Override
    public final m1.b_2 e(j1.c_2 configuration){
        // The same five table names appear in the drops, the creates, the schema checks and d(); a
        // table added or renamed must be changed in all four.
        n_2 databaseConfiguration = new n_2(configuration, new n_2.a_2(2) {
            @Override
            public final void b(n1.c_2 command){
                command.g("DROP TABLE IF EXISTS `verses`");
                command.g("DROP TABLE IF EXISTS `books`");
                command.g("DROP TABLE IF EXISTS `t_kjv`");
                command.g("DROP TABLE IF EXISTS `sb_bookmarks`");
                command.g("DROP TABLE IF EXISTS `quiz_level`");
                List mCallbacks = AppDatabase_Impl.this.g_3;
                if(mCallbacks!=null) {
                    Iterator iterator = mCallbacks.iterator();
                    while (iterator.hasNext()){
                        m_2.b_2 callback = (m_2.b_2) iterator.next();
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void c(n1.c_2 command){
                List mCallbacks = AppDatabase_Impl.this.g_3;
                if(mCallbacks!=null) {
                    Iterator iterator = mCallbacks.iterator();
                    while (iterator.hasNext()){
                        m_2.b_2 callback = (m_2.b_2) iterator.next();
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void d(n1.c_2 command){
                AppDatabase_Impl systemDBAccess = AppDatabase_Impl.this;
                // The command is stored on the database before m and the callbacks run, so they
                // all see the opened command.
                systemDBAccess.a = command;
                systemDBAccess.m(command);
                List mCallbacks = AppDatabase_Impl.this.g_3;
                if(mCallbacks!=null) {
                    Iterator iterator = mCallbacks.iterator();
                    while (iterator.hasNext()){
                        m_2.b_2 callback = (m_2.b_2) iterator.next();
                        callback.a(command);
                    }
                }
            }

            @Override
            public final void a(n1.c_2 command){
                // IF NOT EXISTS lets these statements run against a file that already holds the
                // tables without failing.
                command.g("CREATE TABLE IF NOT EXISTS `verses` (`id` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `zulu` TEXT NOT NULL, `english` TEXT NOT NULL, PRIMARY KEY(`id`))");
                command.g("CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER NOT NULL, `bookid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                command.g("CREATE TABLE IF NOT EXISTS `t_kjv` (`id` INTEGER NOT NULL, `b` TEXT NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps SQLite from reusing the id of a deleted bookmark.
                command.g("CREATE TABLE IF NOT EXISTS `sb_bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` TEXT NOT NULL, `c` INTEGER NOT NULL, `v` INTEGER NOT NULL, `t` TEXT NOT NULL, `d` TEXT NOT NULL)");
                // level is the primary key, so a second row with the same level text conflicts.
                command.g("CREATE TABLE IF NOT EXISTS `quiz_level` (`level` TEXT NOT NULL, PRIMARY KEY(`level`))");
                // The fixed id keeps room_master_table at one row, and INSERT OR REPLACE
                // overwrites that row on every run.
                command.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to n_2 at the end of e; change both
                // together.
                command.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '283950ff9a8be68ac1ccfe13b0d15911')");
            }

            @Override
            public final void e(){
            }

            @Override
            public final void f(n1.c_2 command){
                b_2.a(command);
            }

            // Checks that every table in the opened database matches the expected schema
            @Override
            public final n_2.b_2 g(n1.c_2 command){
                // Each map's capacity equals its column count, and every entry must agree with the
                // CREATE statement in a(): type, NOT NULL, and a first argument of 1 only on the
                // primary key column.
                HashMap verseTable = new HashMap<>(6);
                // Only id has 1 as its first argument, matching PRIMARY KEY(`id`); true on every
                // column matches NOT NULL.
                verseTable.put("id", new c_2.a_2(1, "id", "INTEGER",
                        null, true, 1));
                verseTable.put("book", new c_2.a_2(0, "book", "INTEGER",
                        null, true, 1));
                verseTable.put("chapter", new c_2.a_2(0, "chapter", "INTEGER",
                        null, true, 1));
                verseTable.put("verse", new c_2.a_2(0, "verse", "INTEGER",
                        null, true, 1));
                verseTable.put("zulu", new c_2.a_2(0, "zulu", "TEXT",
                        null, true, 1));
                verseTable.put("english", new c_2.a_2(0, "english", "TEXT",
                        null, true, 1));
                HashSet table1Keys1 = new HashSet<>(0);
                HashSet table2Keys1 = new HashSet<>(0);
                c_2 verseInfo = new c_2("verses", verseTable, table1Keys1, table2Keys1);
                c_2 verseConInfo = c_2.a(command, "verses");
                // The check stops at the first table that differs, so tables listed after it are
                // not compared in that run.
                if(!verseInfo.equals(verseConInfo)) {
                    // The failure message carries both the expected and the found description, so
                    // a mismatch shows what differs.
                    return new n_2.b_2(false,
                            "verses(com.obtarel.zulubible.HolyBible).\n Expected:\n" + verseInfo + "\n Found:\n" + verseConInfo);
                }
                HashMap bookTable = new HashMap<>(2);
                bookTable.put("id", new c_2.a_2(1, "id", "INTEGER",
                        null, true, 1));
                bookTable.put("bookid", new c_2.a_2(0, "bookid", "INTEGER",
                        null, true, 1));
                HashSet table1Keys2 = new HashSet<>(0);
                HashSet table2Keys2 = new HashSet<>(0);
                c_2 bookInfo = new c_2("books", bookTable, table1Keys2, table2Keys2);
                c_2 bookConInfo = c_2.a(command, "books");
                if(!bookInfo.equals(bookConInfo)) {
                    return new n_2.b_2(false,
                            "books(com.obtarel.zulubible.keyMatch).\n Expected:\n" + bookInfo + "\n Found:\n" + bookConInfo);
                }
                HashMap kjvTable = new HashMap<>(5);
                kjvTable.put("id", new c_2.a_2(1, "id", "INTEGER",
                        null, true, 1));
                kjvTable.put("b", new c_2.a_2(0, "b", "TEXT",
                        null, true, 1));
                kjvTable.put("c", new c_2.a_2(0, "c", "INTEGER",
                        null, true, 1));
                kjvTable.put("v", new c_2.a_2(0, "v", "INTEGER",
                        null, true, 1));
                kjvTable.put("t", new c_2.a_2(0, "t", "TEXT",
                        null, true, 1));
                HashSet table1Keys0 = new HashSet<>(0);
                HashSet table2Keys0 = new HashSet<>(0);
                c_2 t_KJVInfo = new c_2("t_kjv", kjvTable, table1Keys0, table2Keys0);
                c_2 t_KJVConInfo = c_2.a(command, "t_kjv");
                if(!t_KJVInfo.equals(t_KJVConInfo)) {
                    return new n_2.b_2(false,
                            "t_kjv(com.obtarel.zulubible.kjv).\n Expected:\n" + t_KJVInfo + "\n Found:\n" + t_KJVConInfo);
                }
                HashMap bookmarkTable = new HashMap<>(6);
                bookmarkTable.put("id", new c_2.a_2(1, "id", "INTEGER",
                        null, true, 1));
                bookmarkTable.put("b", new c_2.a_2(0, "b", "TEXT",
                        null, true, 1));
                bookmarkTable.put("c", new c_2.a_2(0, "c", "INTEGER",
                        null, true, 1));
                bookmarkTable.put("v", new c_2.a_2(0, "v", "INTEGER",
                        null, true, 1));
                bookmarkTable.put("t", new c_2.a_2(0, "t", "TEXT",
                        null, true, 1));
                bookmarkTable.put("d", new c_2.a_2(0, "d", "TEXT",
                        null, true, 1));
                HashSet table1Keys = new HashSet<>(0);
                HashSet table2Keys = new HashSet<>(0);
                c_2 bookmarkInfo = new c_2("sb_bookmarks", bookmarkTable, table1Keys, table2Keys);
                c_2 bookMarkConInfo = c_2.a(command, "sb_bookmarks");
                if(!bookmarkInfo.equals(bookMarkConInfo)) {
                    return new n_2.b_2(false,
                            "sb_bookmarks(com.obtarel.zulubible.EntityBookmark).\n Expected:\n" + bookmarkInfo + "\n Found:\n" + bookMarkConInfo);
                }
                HashMap quizTable = new HashMap<>(1);
                // level is the only column here and also the primary key, so it is the only entry
                // with 1.
                quizTable.put("level", new c_2.a_2(1, "level", "TEXT",
                        null, true, 1));
                HashSet table1Keys3 = new HashSet<>(0);
                HashSet table2Keys3 = new HashSet<>(0);
                c_2 quizInfo = new c_2("quiz_level", quizTable, table1Keys3, table2Keys3);
                c_2 quizConInfo = c_2.a(command, "quiz_level");
                if(!quizInfo.equals(quizConInfo)) {
                    return new n_2.b_2(false,
                            "quiz_level(com.obtarel.zulubible.QuizLevel).\n Expected:\n" + quizInfo + "\n Found:\n" + quizConInfo);
                }
                // Success is returned only after all five tables match.
                return new n_2.b_2(true, null);
            }
        }, "283950ff9a8be68ac1ccfe13b0d15911", "c3dd2e2af4426957945e05371f8d9baf");
        Context context = configuration.a;
        g.f(context,"context");
        m1.b_2.b_3 build = new m1.b_2.b_3(context,configuration.b,databaseConfiguration,false);
        return configuration.c.a(build);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i(){
        HashMap map = new HashMap<Class<?>, List<Class<?>>>();
        // VerseDao is registered with an empty list.
        map.put(VerseDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final d_2 d(){
        HashMap refMap = new HashMap(0);
        HashMap searchMap = new HashMap(0);
        // The names passed here must match the tables created in a().
        return new d_2(this,refMap,searchMap,"verses","books","t_kjv","sb_bookmarks","quiz_level");
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap){
        // The argument is not read; every call returns a new list holding one
        // DatabaseAutoMigration.
        ArrayList autoMigrationList = new ArrayList();
        autoMigrationList.add(new DatabaseAutoMigration());
        return autoMigrationList;
    }

    @Override
    public final Set<Class<Object>> h(){
        // Always an empty set.
        HashSet hashSet = new HashSet();
        return hashSet;
    }

    // Lazily creates the DAO once, guarded by double-checked locking
    @Override
    public final VerseDao bibleDao(){
        VerseDaoImpl verseDAO;
        // Fast path: bibleDao is volatile, so a non-null value read here is the published
        // instance.
        if(bibleDao != null){
            return bibleDao;
        }
        synchronized (this){
            // The second check inside the lock ensures that threads racing past the first check
            // create only one VerseDaoImpl.
            if(bibleDao == null) {
                bibleDao = new VerseDaoImpl(this);
            }
            // The value is read under the lock so that the returned reference is the one set
            // there.
            verseDAO = bibleDao;
        }
        return verseDAO;
    }
}
