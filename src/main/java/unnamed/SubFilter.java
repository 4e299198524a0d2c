package unnamed;

import java.io.IOException;

/**
 * This filter
 * transmits
 * the difference
 * between each
 * byte and the
 * value of the
 * corresponding
 * byte of the
 * prior pixel.
 *
 */
public class SubFilter extends ByteTripleProcessor {
    private final int bytesPerPixel;

    public SubFilter(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    public void process(byte[] row, byte[] output, byte[] previous) throws DataException, IOException {
        for (int index = 0; index < row.length; index++) {
            int left = index - bytesPerPixel;
            if (left >= 0) {
                output[index] = (byte) ((row[index] + output[left]) % 256);
            } else {
                output[index] = row[index];
            }
        }
    }
}
