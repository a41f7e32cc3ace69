/*
 * Document snapshot whose state is one of three int constants; FOUND and NO_DOCUMENT each have a
 * test method.
 */
package documents;

public class Document implements Snapshot {
    public static final int FOUND = 0;
    public static final int NO_DOCUMENT = 1;
    public static final int UNKNOWN = 2;
    /**
     * Any other value, UNKNOWN included, makes both tests return false.
     */
    public final int state;

    public Document(int state) {
        this.state = state;
    }

    public boolean isFoundDocument() {
        return state == FOUND;
    }

    public boolean isNoDocument() {
        return state == NO_DOCUMENT;
    }
}
