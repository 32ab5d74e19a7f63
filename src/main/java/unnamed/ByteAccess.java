/*
 * Reads big-endian integers out of byte arrays by shifting and masking each byte, and copies byte
 * ranges with System.arraycopy. readLong reads its two 32-bit halves with readInt.
 */
package unnamed;

/** Reads and copies bytes with plain array access (big-endian), without sun.misc.Unsafe. */
public class ByteAccess {

    /**
     * Always false, so callers that ask take the plain array path.
     */
    public boolean isUnsafeAvailable() {
        return false;
    }

    public void copyBytes(byte[] src, int srcPos, byte[] dst, int dstPos) {
        // Copies from srcPos to the end of src, so dst needs src.length - srcPos free bytes after
        // dstPos, or arraycopy throws.
        System.arraycopy(src, srcPos, dst, dstPos, src.length - srcPos);
    }

    public int readInt(byte[] bytes, int offset) {
        // The 0xFF mask stops sign extension: bytes 00 00 01 FF give 511, not a negative value.
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    public int readUnsignedShort(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }

    public long readLong(byte[] bytes, int offset) {
        // The low half is masked to unsigned so that a negative int cannot fill the top 32 bits
        // with ones.
        return ((long) readInt(bytes, offset) << 32) | (readInt(bytes, offset + 4) & 0xFFFFFFFFL);
    }

    public int readShortElement(short[] array, int offset) {
        return array[offset];
    }
}
