/*
 * Memoizes a Function1 in a HashMap keyed by argument, so keys need working equals and hashCode.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Computes each argument's value once and keeps it. */
public final class CachedFunction {
    public final Function1 compute;
    public final Map<Object, Object> values = new HashMap<>();

    public CachedFunction(Function1 compute) {
        this.compute = compute;
    }

    public synchronized Object invoke(Object argument) {
        Object value = values.get(argument);
        // A null result is not kept, so it is computed again on the next call.
        if (value == null) {
            value = compute.invoke(argument);
            values.put(argument, value);
        }
        return value;
    }
}
