package ka;

public class BigEndianInts {
    // The big-endian int at a[off..off+3].
    public static int h(byte[] a, int off) {
        return a[off] << 24 | (a[off + 1] & 0xFF) << 16 | (a[off + 2] & 0xFF) << 8 | a[off + 3] & 0xFF;
    }
}
