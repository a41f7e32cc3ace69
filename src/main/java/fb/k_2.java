package fb;

public class k_2 {
    public Object c;
}
