package unnamed;

/**
 * A chunk of a PNG file: the length and type of its data, the data and its CRC.
 */
public class PngChunk extends ByteArrayUtil {
    public final int length;
    public final int chunkType;
    public final int crc;
    public final byte[] bytes;

    public PngChunk(int length, int chunkType, int crc, byte[] bytes) {
        this.length = length;
        this.chunkType = chunkType;
        this.crc = crc;
        this.bytes = bytes;
    }

    /** The index of the first zero byte, or -1. */
    public int findNullTerminator(byte[] bytes) {
        return findNullTerminatorFrom(bytes, 0);
    }

    public int findNullTerminatorFrom(byte[] bytes, int start) {
        for (int i = start; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return -1;
    }
}
