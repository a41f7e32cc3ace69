/*
 * D copies a collection into an array, and listIterator hands out read-only iterators over that
 * array starting at a given index.
 */
package ka;

import java.util.Collection;

// An unchangeable copy of a collection.
public class ImmutableListCopy {
    private final Object[] items;

    private ImmutableListCopy(Object[] items) {
        this.items = items;
    }

    public static ImmutableListCopy D(Collection c) {
        // toArray returns a new array that the collection keeps no reference to, so later changes
        // to the source do not show up in the copy.
        return new ImmutableListCopy(c.toArray());
    }

    public UnmodifiableArrayIterator listIterator(int index) {
        return new UnmodifiableArrayIterator(items, index);
    }
}
