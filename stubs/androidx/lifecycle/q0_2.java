// Stand-in for AndroidX Lifecycle's view model factory; kind picks the view model it makes.
package androidx.lifecycle;

public class q0_2 {
    public final int kind;

    public q0_2(int kind) {
        this.kind = kind;
    }
}
