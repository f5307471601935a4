/*
 * Four-argument function type whose invoke takes Objects and returns SQLiteCursor.
 */
package functions;

import android.database.sqlite.SQLiteCursor;
import kotlin.Function;

public interface QuadFunction<P1, P2, P3, P4, R> extends Function<R> {
    SQLiteCursor invoke(Object arg1, Object arg2, Object arg3, Object arg4);

}
