package rb;

import java.util.concurrent.Executor;

// The connection's owner; i runs its tasks.
public class c0_2 {
    public final Executor i;

    public c0_2(Executor executor) {
        this.i = executor;
    }
}
