package pb;

import com.google.android.gms.tasks.OnSuccessListener;

public class c_2 implements OnSuccessListener {
    public final tb.s_2 a;
    public final int b;

    public c_2(tb.s_2 source, int variant) {
        this.a = source;
        this.b = variant;
    }

    @Override
    public void onSuccess(Object v) {
        a.h(v);
    }
}
