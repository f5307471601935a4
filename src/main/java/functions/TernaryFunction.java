package functions;

import v4.Database;
import y3.Function;

/**
 * The method ignores P1 to P3. It takes a Database and two Objects.
 */
public interface TernaryFunction<P1, P2, P3, R> extends Function<R> {
    Object invoke(Database db, Object arg1, Object arg2);

}
