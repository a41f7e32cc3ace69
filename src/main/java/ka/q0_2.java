package ka;

import java.util.AbstractList;
import java.util.Collection;

// An unchangeable list.
public class q0_2 extends AbstractList {
    private final Object[] items;

    private q0_2(Object[] items) {
        this.items = items;
    }

    public static q0_2 D(Collection c) {
        return new q0_2(c.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public a_2 listIterator(int index) {
        return new a_2(items.length, index) {
            protected Object a(int i) {
                return items[i];
            }
        };
    }
}
