package r2;

// Hands out track outputs.
public interface t_2 {
    i0_2 b(int id, int type);
}
