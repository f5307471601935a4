/*
 * Kotlin function type over five parameter types, declaring no method.
 */
package functions;

import kotlin.Function;

public interface QuintFunction<P1, P2, P3, P4, P5, R> extends Function<R> {

}
