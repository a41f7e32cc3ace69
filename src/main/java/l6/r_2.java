package l6;

public interface r_2 extends a_2, o6.p_2, m7.i0_2 {
}
