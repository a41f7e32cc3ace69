/*
 * E0 copies any iterable into a new ArrayList in iteration order; an empty iterable gives an empty
 * list.
 */
package qj;

import java.util.ArrayList;
import java.util.List;

public class IterableConversions {
    public static List E0(Iterable items) {
        List list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
