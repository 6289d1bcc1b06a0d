/*
 * Reads an Iterable's size without iterating it, falling back to a fixed guess.
 */
package unnamed;

import java.util.Collection;

public final class IterableUtils {
    /** A collection's size, else 10. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
