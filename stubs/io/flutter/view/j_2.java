// Stand-in for the Flutter embedding's view helper: an equality test of two objects.
package io.flutter.view;

import java.util.Objects;

public final class j_2 {
    public static boolean z(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
