package k6;

public class a_2 {
    public static int e;
}
