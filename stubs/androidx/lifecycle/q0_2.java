// Stand-in for AndroidX Lifecycle's view model factory; nothing here makes a view model with it.
package androidx.lifecycle;

public class q0_2 {
    public q0_2(int kind) {
    }
}
