package rpc;

public class FailureCauseHolder2 extends RuntimeException {
    public final FailureCause cause;

    public FailureCauseHolder2(FailureCause cause) {
        super(cause.description);
        this.cause = cause;
    }
}
