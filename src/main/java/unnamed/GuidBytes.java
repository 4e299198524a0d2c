package unnamed;

/**
 * A class id (GUID) of an archive entry: its 16 bytes in the order the file holds them (the first
 * three fields little-endian).
 */
public class GuidBytes {

    private final byte[] bytes = new byte[16];

    public GuidBytes(byte[] data, int offset) {
        // Copies 16 bytes from offset, so data must hold them or arraycopy throws.
        System.arraycopy(data, offset, bytes, 0, bytes.length);
    }

    /** Writes the id back in the file's order. */
    public void writeSwapped(byte[] data, int offset) {
        // The bytes are written as stored, so the file's order comes back unchanged.
        System.arraycopy(bytes, 0, data, offset, bytes.length);
    }

    /** A class id of zeros. */
    public GuidBytes() {
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by content, so two ids read from different places can be equal.
        return other instanceof GuidBytes && java.util.Arrays.equals(bytes, ((GuidBytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(bytes);
    }
}
