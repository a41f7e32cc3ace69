package u1;

public interface x_2 extends a_2, y1.o_2, app.misc.k0_2 {
}
