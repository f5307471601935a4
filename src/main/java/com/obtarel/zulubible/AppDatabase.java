/*
 * Declares the abstract Room database, which exposes a VerseDao, and a nested factory that builds
 * it from the packaged asset databases/zuulu.sqlite. The factory keeps the built database in the
 * static volatile instance field and returns that field on later calls.
 */
package com.obtarel.zulubible;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.VerseDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    public abstract VerseDao bibleDao();
    public static final InstanceProvider factory = new InstanceProvider();

    public static final class InstanceProvider {
        public final AppDatabase getInstance(BibleApplication application){
            // Throws a NullPointerException when application is null, and the message names the
            // parameter context.
            Intrinsics.checkNotNullParameter(application,"context");
            // The volatile field is read once into a local, so the null test and the return use
            // the same value.
            AppDatabase database = instance;
            if(database == null) {
                synchronized (this){
                    // The name "zuulu" is the database file name that Room opens on the device.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application,
                            AppDatabase.class, "zuulu");
                    // Prepackaged database shipped in the assets
                    builder.createFromAsset("databases/zuulu.sqlite");
                    database = builder.build();
                    // The database is published only after build() returns, so readers of instance
                    // never see a partly built object.
                    instance = database;
                }
            }
            return database;
        }
    }
}
