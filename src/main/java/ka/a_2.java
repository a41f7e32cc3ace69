package ka;

import java.util.ListIterator;

// A read-only list iterator over a(0) .. a(size - 1).
public abstract class a_2 implements ListIterator {
    private final int size;
    private int i;

    protected a_2(int size, int index) {
        this.size = size;
        this.i = index;
    }

    protected abstract Object a(int index);

    public boolean hasNext() {
        return i < size;
    }

    public Object next() {
        if (i >= size) {
            throw new java.util.NoSuchElementException();
        }
        return a(i++);
    }

    public boolean hasPrevious() {
        return i > 0;
    }

    public Object previous() {
        if (i <= 0) {
            throw new java.util.NoSuchElementException();
        }
        return a(--i);
    }

    public int nextIndex() {
        return i;
    }

    public int previousIndex() {
        return i - 1;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
