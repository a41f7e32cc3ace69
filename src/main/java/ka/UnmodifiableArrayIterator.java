/*
 * Walks an array from a start index to its end; no remove is provided, so Iterator's default
 * remove throws UnsupportedOperationException.
 */
package ka;

import java.util.Iterator;
import java.util.NoSuchElementException;

// A read-only iterator over items, from index on.
public class UnmodifiableArrayIterator implements Iterator {
    private final Object[] items;
    private int i;

    public UnmodifiableArrayIterator(Object[] items, int index) {
        this.items = items;
        // An index at or past the length gives an iterator that is already exhausted; a negative
        // index makes hasNext true and next throw ArrayIndexOutOfBoundsException.
        this.i = index;
    }

    public boolean hasNext() {
        return i < items.length;
    }

    public Object next() {
        // Throws NoSuchElementException, as the Iterator contract requires, rather than reading
        // past the array.
        if (i >= items.length) {
            throw new NoSuchElementException();
        }
        return items[i++];
    }
}
