/*
 * Checked exception wrapping a FailureCause, using its description as the exception message.
 */
package rpc;

public class FailureCauseHolder extends Exception {
    public final FailureCause cause;

    public FailureCauseHolder(FailureCause cause) {
        super(cause.description);
        this.cause = cause;
    }
}
