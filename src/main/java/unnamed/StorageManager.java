/*
 * Wraps a compute function in a new CachedFunction on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StorageManager {
    public CachedFunction createMemoizedFunction(Function1 compute) {
        return new CachedFunction(compute);
    }
}
