package unnamed;

/** The samples of one row of a PNG image, packed at the bit depth of the file. */
public class ScanlineSamples {
    private final byte[] row;
    private final int bitsPerPixel;
    private final int bitDepth;

    public ScanlineSamples(byte[] row, int bitsPerPixel, int bitDepth) {
        this.row = row;
        this.bitsPerPixel = bitsPerPixel;
        this.bitDepth = bitDepth;
    }

    /** The sample as it stands in the row (a palette index). */
    public int getIndex(int x, int sample) {
        // Example: x=3 at 2 bits per pixel with one sample starts at bit 6.
        int bit = x * bitsPerPixel + sample * bitDepth;
        if (bitDepth == 16) {
            // Sixteen-bit samples are big-endian, with the high byte first.
            return (row[bit / 8] & 0xFF) << 8 | row[bit / 8 + 1] & 0xFF;
        }
        if (bitDepth == 8) {
            return row[bit / 8] & 0xFF;
        }
        // Below 8 bits the first pixel sits in the high bits. Example: depth 2 at bit 6 shifts by
        // 0 and masks with 3.
        return (row[bit / 8] & 0xFF) >> (8 - bitDepth - bit % 8) & (1 << bitDepth) - 1;
    }

    /** The sample scaled to 0-255. */
    public int getSample(int x, int sample) {
        int value = getIndex(x, sample);
        // Example: at 2 bits, 1 gives 85 and 3 gives 255. At 16 bits only the high byte is kept.
        return bitDepth == 16 ? value >> 8 : bitDepth == 8 ? value : value * 255 / ((1 << bitDepth) - 1);
    }
}
