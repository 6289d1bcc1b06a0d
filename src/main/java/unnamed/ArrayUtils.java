/*
 * Wraps an array in a ReadOnlyIterator that walks it front to back without copying it.
 */
package unnamed;

public final class ArrayUtils {
    public static ReadOnlyIterator iteratorOf(Object[] array) {
        return new ReadOnlyIterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < array.length;
            }

            @Override
            public Object next() {
                // Past the end, next throws NoSuchElementException instead of an index error.
                if (index >= array.length) {
                    throw new java.util.NoSuchElementException();
                }
                return array[index++];
            }
        };
    }
}
