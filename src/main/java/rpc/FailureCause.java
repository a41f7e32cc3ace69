package rpc;

/** An RPC status: its code number and description. */
public class FailureCause {
    public final int code;
    public final String description;

    public FailureCause(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
