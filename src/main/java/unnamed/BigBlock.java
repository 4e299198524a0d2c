package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A block of a compound document's stream, as long as the file's big blocks ({@link SizeInfo#getBlockSize()}); the
 * last block of a stream is filled up with the padding byte.
 */
public final class BigBlock {
    private final byte[] data;

    private BigBlock(byte[] data) {
        this.data = data;
    }

    public static byte paddingValue() {
        // Every byte past the data is 0xFF.
        return (byte) -1;
    }

    /** The first size bytes of the data in blocks. */
    public static BigBlock[] split(SizeInfo sizer, byte[] data, int size) {
        int blockSize = sizer.getBlockSize();
        // Rounds up: 1000 bytes in blocks of 512 make 2 blocks; size 0 makes none.
        BigBlock[] blocks = new BigBlock[(size + blockSize - 1) / blockSize];
        for (int i = 0; i < blocks.length; i++) {
            byte[] block = new byte[blockSize];
            Arrays.fill(block, paddingValue());
            int start = i * blockSize;
            // Copies what is left of the first min(size, data.length) bytes, at most one block:
            // 488 into the second block above. A start past the data copies nothing, leaving all
            // padding.
            System.arraycopy(data, start, block, 0, Math.max(0, Math.min(blockSize, Math.min(size, data.length) - start)));
            blocks[i] = new BigBlock(block);
        }
        return blocks;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(data);
    }
}
