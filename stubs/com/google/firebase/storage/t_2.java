// Stand-in for the vendor storage's task snapshot: bytes moved so far and in all.
package com.google.firebase.storage;

public class t_2 {
    public final long bytesTransferred;
    public final long totalByteCount;

    public t_2(long bytesTransferred, long totalByteCount) {
        this.bytesTransferred = bytesTransferred;
        this.totalByteCount = totalByteCount;
    }
}
