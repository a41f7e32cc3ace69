package dd;

// A failed auth call; the message is the service's error text.
public class r_2 extends Exception {
    public final int a;

    public r_2(String message, int kind) {
        super(message);
        this.a = kind;
    }
}
