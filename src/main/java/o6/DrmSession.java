package o6;

// A DRM session: state a (4 opened, 1 error), error b and its source c.
public class DrmSession {
    public int a = 4;
    public Exception b;
    public int c;

    public void j(int errorSource, Exception e) {
        b = e;
        c = errorSource;
        a = 1;
    }
}
