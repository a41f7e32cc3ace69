package e;

import app.media.TaggedHolder;

// Variant 18 hands the event to the holder's t1.h0_2 listener.
public class s_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public s_2(int variant, Object holder, Object event) {
        this.a = variant;
        this.b = holder;
        this.c = event;
    }

    @Override
    public void run() {
        ((t1.h0_2) ((TaggedHolder) b).secondary).a((m1.m1_2) c);
    }
}
