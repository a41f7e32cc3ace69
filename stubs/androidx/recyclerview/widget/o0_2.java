// Stand-in for the list library's layout manager: its size (n, o), padding and child views.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class o0_2 {
    public int n;
    public int o;
    public final Rect padding = new Rect();
    public final List<View> children = new ArrayList<>();

    public int z() {
        return padding.left;
    }

    public int A() {
        return padding.right;
    }

    public int B() {
        return padding.top;
    }

    public int y() {
        return padding.bottom;
    }

    public View u(int index) {
        return children.get(index);
    }
}
