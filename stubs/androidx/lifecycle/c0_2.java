// Stand-in for AndroidX Lifecycle's Observer: the callback that receives a value holder's values.
package androidx.lifecycle;

public interface c0_2 {
    void z(Object value);
}
