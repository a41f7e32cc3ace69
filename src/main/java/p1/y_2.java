package p1;

import android.os.Handler;

// f8.a0_2 as the p1.h_2 handler type.
public class y_2 extends f8.a0_2 implements h_2 {
    public y_2(Handler handler) {
        super(handler);
    }
}
