// Stand-in for AndroidX Lifecycle's LiveData: an observable value holder. Owners have no lifecycle
// here, so every attached observer counts as active.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class b0_2 {
    public final List<c0_2> observers = new ArrayList<>();
    public Object value;
    // Number of values set so far; 0 means none was ever set.
    public int version;

    public void d(t_2 owner, c0_2 observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        int seen = version;
        if (observers.size() == 1) {
            e();
        }
        // A value published by e() has reached the observer already.
        if (version > 0 && version == seen) {
            observer.z(value);
        }
    }

    public void h(c0_2 observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            f();
        }
    }

    public void i(Object value) {
        this.value = value;
        version++;
        for (c0_2 observer : new ArrayList<>(observers)) {
            observer.z(value);
        }
    }

    // Runs when the first observer is attached.
    public void e() {
    }

    // Runs when the last observer is detached.
    public void f() {
    }
}
