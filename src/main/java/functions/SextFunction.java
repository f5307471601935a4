/*
 * Kotlin function type over six parameter types, declaring no method.
 */
package functions;

import kotlin.Function;

public interface SextFunction<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
}
