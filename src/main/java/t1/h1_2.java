package t1;

import java.util.List;

// A child source: its uid, its active period ids (app.misc.e0_2) and its first window index.
public class h1_2 {
    public Object b;
    public List c;
    public int d;
}
