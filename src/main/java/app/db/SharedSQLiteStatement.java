/*
 * Hands out compiled statements for a query that a subclass supplies. One lazily compiled
 * statement is reused while it is free, and a throwaway statement is compiled while it is taken.
 * The atomic flag marks the shared statement as busy from acquire until release, so a caller has
 * to pass it back to release to free it. All compiling happens off the main thread.
 */
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class SharedSQLiteStatement {

    public final RoomDatabase database;
    public final AtomicBoolean statementInUse = new AtomicBoolean(false);
    public final Lazy<SupportSQLiteStatement> statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
        // Compiles the shared statement the first time it is needed.
        final class StatementCreator extends Lambda<SupportSQLiteStatement> implements Function0<SupportSQLiteStatement> {
            StatementCreator() {
                super(0);
            }

            @Override
            public final SupportSQLiteStatement invoke() {
                String sql = createQuery();
                RoomDatabase db = SharedSQLiteStatement.this.database;
                db.assertNotMainThread();
                db.assertNotSuspendingTransaction();
                return db.getOpenHelper().getWritableDatabase().compileStatement(sql);
            }
        }
        // Kotlin's default lazy mode synchronizes the first access, so the shared statement is
        // compiled only once.
        this.statement = LazyKt.lazy(new StatementCreator());
    }

    public abstract String createQuery();

    public final SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        SupportSQLiteStatement stmt;
        // compareAndSet succeeds for only one holder at a time. A second caller that overlaps with
        // it gets a freshly compiled statement of its own.
        if (statementInUse.compareAndSet(false, true)) {
            stmt = this.statement.getValue();
        } else {
            String sql = createQuery();
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            stmt = database.getOpenHelper().getWritableDatabase().compileStatement(sql);
        }
        return stmt;
    }

    public final void release(SupportSQLiteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // Only the shared statement clears the flag. Releasing a throwaway statement leaves the
        // flag as it is.
        if (statement == this.statement.getValue()) {
            statementInUse.set(false);
        }

    }

}
