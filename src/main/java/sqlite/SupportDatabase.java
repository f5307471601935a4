/*
 * Declares a closable database handle covering transactions, statement compiling, raw SQL, state
 * checks and cursor queries, with queryWithSignal also taking a CancellationSignal so a running
 * query can be abandoned.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    void closeDatabase();

    SqlStatement compileStatement(String sql);

    void endTransaction();

    void execSql(String sql);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(SupportSQLiteQuery query);

    Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal signal);

    void setTransactionSuccessful();
}
