package dd;

// A failed auth call; the message is the service's error text.
public class AuthCallException extends Exception {
    public final int a;

    public AuthCallException(String message, int kind) {
        super(message);
        this.a = kind;
    }
}
