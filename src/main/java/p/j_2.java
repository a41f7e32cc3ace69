package p;

// Variant 21 runs a cc.d_2 task.
public class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int variant, Object holder, Object task) {
        this.a = variant;
        this.b = holder;
        this.c = task;
    }

    @Override
    public void run() {
        ((cc.d_2) c).run();
    }
}
