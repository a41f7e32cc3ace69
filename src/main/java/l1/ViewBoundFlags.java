package l1;

// Bounds flags a, container start b and end c, view start d and end e.
public class ViewBoundFlags {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    public ViewBoundFlags(int flags) {
        this.a = flags;
    }

    // Group g (bits 4g..4g+2) compares (d,b), (d,c), (e,b) or (e,c): bit 1 greater, 2 equal, 4 less.
    public boolean a() {
        for (int g = 0; g < 4; g++) {
            int mask = a >> 4 * g & 7;
            if (mask == 0) {
                continue;
            }
            int x = g < 2 ? d : e;
            int y = (g & 1) == 0 ? b : c;
            if ((mask & (x > y ? 1 : x == y ? 2 : 4)) == 0) {
                return false;
            }
        }
        return true;
    }
}
