package com.obtarel.zulubible;

import android.app.Application;

import com.onesignal.j3_2;

import functions.a_2;

import k4.h_2;

import y3.f_2;

public final class BibleApplication extends Application {
    public final f_2 lazyDatabase;
    public final AppDatabase getDatabase(){
        // The cast depends on lazyDatabase.a() returning an AppDatabase; DatabaseInitializer.a
        // returns the result of getInstance.
        return (AppDatabase) lazyDatabase.a();
    }
    @Override
    public final void onCreate(){
        super.onCreate();
        // Push notification setup
        j3_2.z(this);
        j3_2.Q("YOUR_ONESIGNAL_APP_ID");
    }

    public BibleApplication(){
        super();
        // The supplier captures this application and passes it to getInstance, which takes a
        // BibleApplication.
        final class DatabaseInitializer extends h_2 implements a_2 {
            public DatabaseInitializer(){
                super(0);
            }

            @Override
            public final Object a(){
                final AppDatabase db = AppDatabase.factory.getInstance(BibleApplication.this);
                return db;
            }
        }
        a_2 dbInstanceTemplate = new DatabaseInitializer();
        lazyDatabase = new f_2(dbInstanceTemplate);
    }
}
