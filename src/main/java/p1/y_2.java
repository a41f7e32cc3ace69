package p1;

import android.os.Handler;

public class y_2 implements h_2 {
    public final Handler a;

    public y_2(Handler handler) {
        this.a = handler;
    }

    public boolean c(Runnable r) {
        return a.post(r);
    }
}
