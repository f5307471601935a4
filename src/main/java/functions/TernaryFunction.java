package functions;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Function;

/**
 * The method ignores P1 to P3. It takes a FlowCollector and two Objects.
 */
public interface TernaryFunction<P1, P2, P3, R> extends Function<R> {
    Object invoke(FlowCollector db, Object arg1, Object arg2);

}
