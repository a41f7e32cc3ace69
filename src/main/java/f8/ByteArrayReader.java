/*
 * Reads unsigned bytes and big-endian 16-bit values from an array and advances the position with
 * each read; the reset methods replace the array and set a new limit.
 */
package f8;

// A byte reader over a: position b, limit c.
public class ByteArrayReader {
    public byte[] a = EmptyArrays.f;
    public int b;
    public int c;

    public void C(int n) {
        // Keeps the current array when it is at least n long, so bytes from earlier use can remain
        // past the new data.
        D(a.length < n ? new byte[n] : a, n);
    }

    public void D(byte[] d, int n) {
        a = d;
        b = 0;
        c = n;
    }

    public int a() {
        return c - b;
    }

    public void G(int n) {
        b += n;
    }

    public void F(int p) {
        b = p;
    }

    public int u() {
        return a[b++] & 0xFF;
    }

    public int z() {
        // The left u() runs first, so bytes 0x12 then 0x34 give 0x1234.
        return u() << 8 | u();
    }
}
