// Stand-in for AndroidX Lifecycle's ViewModel: b() is the hook run when the view model is cleared.
package androidx.lifecycle;

public abstract class x0_2 {
    protected void b() {
    }
}
