package collection;

// An int-keyed sparse store; values holds the entries in slots 0..size-1.
public class SparseStore {
    public int size;
    public Object[] values = new Object[10];
}
