package o4;

public class x_2 {
    // Holds the converter between framework objects and their boundary handlers.
    public static j.r0_2 a = new j.r0_2();
}
