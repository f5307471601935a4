package functions;

import kotlin.Function;

/**
 * Produces a value of type {@code R} from no input.
 *
 * @param <R> The output value
 */
public interface Producer<R> extends Function<R> {

    /**
     *
     * @return Produce and return a value of type {@code R}
     */
    R invoke();

}
