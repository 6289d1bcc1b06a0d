package unnamed;

import java.util.Iterator;

/** An Iterator whose remove keeps Iterator's default, which throws UnsupportedOperationException. */
public abstract class ReadOnlyIterator implements Iterator {
}
