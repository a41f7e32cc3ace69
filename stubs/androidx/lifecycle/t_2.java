// Stand-in for AndroidX Lifecycle's LifecycleOwner: the owner an observer is attached for.
package androidx.lifecycle;

public interface t_2 {
}
