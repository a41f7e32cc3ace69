// Stand-in for the vendor storage's task progress listener.
package com.google.firebase.storage;

public interface a0_2 {
    void f(Object listener, t_2 snapshot);
}
