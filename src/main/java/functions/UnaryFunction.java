/*
 * Kotlin function type taking one P1 argument, returning R.
 */
package functions;

import kotlin.Function;

public interface UnaryFunction<P1, R> extends Function<R> {
    R invoke(P1 arg1);
}
