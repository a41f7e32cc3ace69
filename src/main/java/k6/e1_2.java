package k6;

import java.util.List;

// A child source: its uid, its active period ids (m7.d0_2) and its first window index.
public class e1_2 {
    public Object b;
    public List c;
    public int d;
}
