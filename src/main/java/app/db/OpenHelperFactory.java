/*
 * Builds open helpers by wrapping the helper from a delegate factory in Room's
 * SQLiteCopyOpenHelper. It passes along the stored database name and the version from the
 * configuration's callback. The file and input-stream sources are always null, so the copy helper
 * gets neither.
 */
package app.db;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

import androidx.room.SQLiteCopyOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class OpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public final String databaseName;
    public final File file = null;
    public final Callable<InputStream> inputStreamCallable = null;
    public final SupportSQLiteOpenHelper.Factory delegate;

    public OpenHelperFactory(String databaseName, SupportSQLiteOpenHelper.Factory delegate) {
        this.databaseName = databaseName;
        this.delegate = delegate;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Each call makes a new delegate helper from the same configuration and wraps it. No
        // helper is cached between calls.
        return new SQLiteCopyOpenHelper(
                configuration.context,
                databaseName,
                file,
                inputStreamCallable,
                configuration.callback.version,
                delegate.create(configuration)
        );
    }

}
