package runnables;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NamedQueryLookup implements Runnable {
    public final core.DatabaseClient client;
    public final String name;
    public final TaskCompletionSource<Object> source;
    public final int kind;

    public NamedQueryLookup(core.DatabaseClient client, String name, TaskCompletionSource<Object> source, int kind) {
        this.client = client;
        this.name = name;
        this.source = source;
        this.kind = kind;
    }

    // kind 24: the named query the local store holds under that name, or null.
    @Override
    public void run() {
        source.setResult(client.namedQueries.get(name));
    }
}
