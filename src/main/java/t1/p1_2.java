package t1;

public class p1_2 {
    public static int k;
}
