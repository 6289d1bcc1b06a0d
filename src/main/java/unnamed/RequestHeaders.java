/*
 * Keeps an ordered list of header name/value pairs built by chained add calls, with duplicates and
 * insertion order kept. iterator hands the pairs out through a ReadOnlyIterator, and newBuilder
 * copies the list so the two instances then grow apart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class RequestHeaders {
    private final ArrayList<Pair<String, String>> pairs = new ArrayList<>();

    public RequestHeaders add(String name, String value) {
        pairs.add(new Pair<>(name, value));
        return this;
    }

    public int size() {
        return pairs.size();
    }

    /**
     * Yields each kotlin Pair in insertion order, backed by the live list, so adding while
     * iterating breaks the underlying iterator.
     */
    public ReadOnlyIterator iterator() {
        Iterator<Pair<String, String>> it = pairs.iterator();
        return new ReadOnlyIterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                return it.next();
            }
        };
    }

    // An editable copy: later adds on either side do not reach the other.
    public RequestHeaders newBuilder() {
        RequestHeaders copy = new RequestHeaders();
        copy.pairs.addAll(pairs);
        return copy;
    }
}
