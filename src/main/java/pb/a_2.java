package pb;

// Variant 0 registers the receiver, with its dispatcher, on the component once it arrives.
public class a_2 implements za.s_2.Handler {
    public final wb.b_2 a;
    public final tb.o0_2 b;
    public final int c;

    public a_2(wb.b_2 receiver, tb.o0_2 dispatcher, int variant) {
        this.a = receiver;
        this.b = dispatcher;
        this.c = variant;
    }

    @Override
    public void a(Object component) {
        ((ua.c_2) component).a(a, b);
    }
}
