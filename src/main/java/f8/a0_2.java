package f8;

import android.os.Handler;

public class a0_2 implements h_2 {
    public final Handler a;

    public a0_2(Handler handler) {
        this.a = handler;
    }

    public boolean c(Runnable r) {
        return a.post(r);
    }
}
