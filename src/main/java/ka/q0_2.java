package ka;

import java.util.Collection;

// An unchangeable copy of a collection.
public class q0_2 {
    private final Object[] items;

    private q0_2(Object[] items) {
        this.items = items;
    }

    public static q0_2 D(Collection c) {
        return new q0_2(c.toArray());
    }

    public a_2 listIterator(int index) {
        return new a_2(items, index);
    }
}
