package unnamed;

/** The gamma correction of a PNG file's samples (its gAMA chunk), from the file's gamma to the display's. */
public class ChannelMapper {
    private final int[] table = new int[256];

    public ChannelMapper(double sourceGamma, double targetGamma) {
        for (int i = 0; i < table.length; i++) {
            // The exponent is source / target. With 1.0 / 2.2 (about 0.4545), sample 128 maps to
            // 186.
            table[i] = (int) Math.round(255 * Math.pow(i / 255.0, sourceGamma / targetGamma));
        }
    }

    public int map(int sample) {
        // Only the low byte of sample is used, which keeps the index in 0 to 255.
        return table[sample & 0xFF];
    }
}
