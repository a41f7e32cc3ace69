package v;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

// A view with content insets c and last bounds d.
public class a_2 extends FrameLayout {
    public final Rect c = new Rect();
    public final Rect d = new Rect();

    public a_2(Context context) {
        super(context);
    }

    public static void a(a_2 view, int l, int t, int r, int b) {
        view.setPadding(l, t, r, b);
    }
}
