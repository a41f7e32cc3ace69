/*
 * Shared zero-length byte array, used as ByteArrayReader's starting array.
 */
package f8;

public class EmptyArrays {
    public static final byte[] f = new byte[0];
}
