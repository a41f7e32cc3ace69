// Stand-in for the storage list result: items (a), prefixes (b), next page token (c).
package com.google.firebase.storage;

import java.util.List;

public class i_2 {
    public final List a;
    public final List b;
    public final String c;

    public i_2(List a, List b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
