package k6;

import java.util.List;

// A child source: its uid, its active period ids (WindowPeriodId) and its first window index.
public class WindowChildSourceHolder {
    public Object b;
    public List c;
    public int d;
}
