/*
 * Kotlin function type taking P1 and P2 arguments, returning R.
 */
package functions;

import kotlin.Function;

public interface BinaryFunction<P1, P2, R> extends Function<R> {
    R invoke(P1 arg1, P2 arg2);

}
