// Stand-in for the list library's orientation helper: edges of a child along one axis (a = 0 horizontal).
package androidx.recyclerview.widget;

import android.view.View;

public class m0_2 {
    public int a;
    public Object b;

    public int f(View child) {
        return a == 0 ? child.getLeft() : child.getTop();
    }

    public int a(View child) {
        return a == 0 ? child.getRight() : child.getBottom();
    }
}
