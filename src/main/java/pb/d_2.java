package pb;

import com.google.android.gms.tasks.OnFailureListener;

public class d_2 implements OnFailureListener {
    public final tb.s_2 a;
    public final int b;

    public d_2(tb.s_2 source, int variant) {
        this.a = source;
        this.b = variant;
    }

    @Override
    public void onFailure(Exception e) {
        a.i(e);
    }
}
