package v;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

// A view with content insets c and last bounds d.
public class InsetFrameLayout extends FrameLayout {
    public final Rect c = new Rect();
    public final Rect d = new Rect();

    public InsetFrameLayout(Context context) {
        super(context);
    }

    public static void a(InsetFrameLayout view, int l, int t, int r, int b) {
        view.setPadding(l, t, r, b);
    }
}
