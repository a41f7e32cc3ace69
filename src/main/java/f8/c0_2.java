package f8;

public class c0_2 {
    public static final byte[] f = new byte[0];
}
