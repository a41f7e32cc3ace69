package tb;

// A component that may arrive later.
public interface p0_2 {
    void c(boolean collectionEnabled, s_2 source);

    void g(wb.b_2 receiver, o0_2 dispatcher);

    void Q();

    void S();
}
