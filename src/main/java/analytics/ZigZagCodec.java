/*
 * Decodes zigzag integers: 0, 1, 2, 3 and 4 become 0, -1, 1, -2 and 2.
 */
package analytics;

public class ZigZagCodec {
    public static final int DEFAULT = 0;

    public ZigZagCodec(final CodecInitToken token) {
    }

    public static int decodeZigZag32(final int n) {
        // For n=3: -(1) ^ 1 = -2; for n=4: 0 ^ 2 = 2.
        return -(n & 0x1) ^ n >>> 1;
    }

    public static long decodeZigZag64(final long n) {
        return -(n & 0x1L) ^ n >>> 1;
    }
}
