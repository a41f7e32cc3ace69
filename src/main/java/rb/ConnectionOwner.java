package rb;

import java.util.concurrent.Executor;

// The connection's owner; i runs its tasks.
public class ConnectionOwner {
    public final Executor i;

    public ConnectionOwner(Executor executor) {
        this.i = executor;
    }
}
