package v3;

import f8.ByteArrayReader;

public class PackHeaderScrReader {
    // Reads the 33-bit SCR base of a pack header (ISO 13818-1) at the position, which stays where it is.
    public static long e(ByteArrayReader t) {
        if (t.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] x = t.a;
        int p = t.b;
        long b0 = x[p] & 0xFF, b2 = x[p + 2] & 0xFF, b4 = x[p + 4] & 0xFF;
        if ((b0 & 0xC4) != 0x44 || (b2 & 4) == 0 || (b4 & 4) == 0 || (x[p + 5] & 1) == 0 || (x[p + 8] & 3) != 3) {
            return -9223372036854775807L;
        }
        return (b0 & 0x38) << 27 | (b0 & 3) << 28 | (x[p + 1] & 0xFFL) << 20 | (b2 & 0xF8) << 12
                | (b2 & 3) << 13 | (x[p + 3] & 0xFFL) << 5 | b4 >> 3;
    }
}
