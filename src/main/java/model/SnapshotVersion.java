/*
 * Holds a point in time as whole seconds plus nanoseconds; toString prints both, for example
 * SnapshotVersion(seconds=5, nanos=0).
 */
package model;

public final class SnapshotVersion {
    public final long seconds;
    public final int nanos;

    public SnapshotVersion(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + seconds + ", nanos=" + nanos + ")";
    }
}
