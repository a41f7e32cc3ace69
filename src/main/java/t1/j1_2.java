package t1;

// An event dispatcher: the listener and the handler its events are posted on.
public class j1_2 {
    public u1.a_2 h;
    public p1.h_2 i;
}
