package s7;

// A parser factory.
public interface p_2 {
    e8.k0_2 f(l_2 handle, i_2 cycle);

    e8.k0_2 i();
}
