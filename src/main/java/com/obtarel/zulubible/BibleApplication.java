/*
 * An Application subclass that sets up push notifications when it is created and opens the Room
 * database lazily through AppDatabase.factory. The database is only opened on the first
 * getDatabase call.
 */
package com.obtarel.zulubible;

import android.app.Application;

import com.onesignal.OneSignal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BibleApplication extends Application {
    /**
     * Kotlin's lazy synchronizes by default, so if the first calls come at the same time, the
     * initializer still runs only once and every caller gets the same value.
     */
    public final Lazy lazyDatabase;
    public final AppDatabase getDatabase(){
        // The cast depends on lazyDatabase.getValue() returning an AppDatabase;
        // DatabaseInitializer.invoke returns the result of getInstance.
        return (AppDatabase) lazyDatabase.getValue();
    }
    @Override
    public final void onCreate(){
        // The OneSignal SDK is initialized with this context before the app id is set.
        super.onCreate();
        // Push notification setup
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

    public BibleApplication(){
        super();
        // A Function0 whose invoke asks the factory for the database bound to this application.
        final class DatabaseInitializer extends Lambda implements Function0 {
            public DatabaseInitializer(){
                super(0);
            }

            @Override
            public final Object invoke(){
                final AppDatabase db = AppDatabase.factory.getInstance(BibleApplication.this);
                return db;
            }
        }
        Function0 databaseInitializer = new DatabaseInitializer();
        // Nothing is opened here; the initializer first runs when getDatabase reads the value.
        lazyDatabase = LazyKt.lazy(databaseInitializer);
    }
}
