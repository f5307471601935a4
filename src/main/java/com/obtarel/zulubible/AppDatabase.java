package com.obtarel.zulubible;

import app.db.l_2;
import app.db.m_2;

import dao.VerseDao;

import k4.g;

public abstract class AppDatabase extends m_2 {
    /**
     * Volatile, so an instance assigned inside the lock is visible to threads that read it without
     * locking.
     */
    public static volatile AppDatabase instance;

    public abstract VerseDao bibleDao();
    public static final InstanceProvider factory = new InstanceProvider();

    public static final class InstanceProvider {
        public final AppDatabase getInstance(BibleApplication application){
            g.f(application,"context");
            AppDatabase temp = instance;
            if(temp == null) {
                synchronized (this){
                    // The name given here and the asset path set below both belong to this single
                    // database file.
                    m_2.a_2 appDatabaseA = l_2.a(application,
                            AppDatabase.class, "zuulu");
                    // Prepackaged database shipped in the assets
                    appDatabaseA.r= "databases/zuulu.sqlite";
                    temp = (AppDatabase) appDatabaseA.b();
                    instance = temp;
                }
            }
            return temp;
        }
    }
}
