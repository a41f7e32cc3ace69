package r2;

// A track output.
public interface i0_2 {
    void c(m1.t_2 format);
}
