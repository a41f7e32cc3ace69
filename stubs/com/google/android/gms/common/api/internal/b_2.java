// Stand-in for the services library's call limiter, built from a count.
package com.google.android.gms.common.api.internal;

public class b_2 {
    public b_2(int count) {
    }
}
