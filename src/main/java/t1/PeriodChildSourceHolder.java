package t1;

import java.util.List;

// A child source: its uid, its active period ids (MediaPeriodId) and its first window index.
public class PeriodChildSourceHolder {
    public Object b;
    public List c;
    public int d;
}
