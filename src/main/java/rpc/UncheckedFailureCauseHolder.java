/*
 * Unchecked counterpart of FailureCauseHolder: a RuntimeException wrapping a FailureCause and its
 * description.
 */
package rpc;

public class UncheckedFailureCauseHolder extends RuntimeException {
    public final FailureCause cause;

    public UncheckedFailureCauseHolder(FailureCause cause) {
        super(cause.description);
        this.cause = cause;
    }
}
