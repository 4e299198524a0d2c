package unnamed;

/**
 * The transparency of a PNG file (its tRNS chunk): the alpha of each palette entry, or the one grey or RGB colour
 * that is transparent.
 */
public class PixelAdjuster {
    private final int colorType;
    private final byte[] bytes;

    public PixelAdjuster(int colorType, byte[] bytes) {
        this.colorType = colorType;
        this.bytes = bytes;
    }

    /** The ARGB pixel with the alpha of its sample: a palette index, a grey sample, or -1 for an RGB pixel. */
    public int adjust(int argb, int sample) {
        if (colorType == 3) {
            // Palette entries past the end of the tRNS table stay as they are.
            return sample < bytes.length ? argb & 0xFFFFFF | (bytes[sample] & 0xFF) << 24 : argb;
        }
        if (colorType == 0) {
            // Grey: the sample is compared with the low byte of the two-byte value.
            return sample == (bytes[1] & 0xFF) ? argb & 0xFFFFFF : argb;
        }
        // Any other colour type: red, green and blue are the low bytes of three two-byte samples.
        int rgb = (bytes[1] & 0xFF) << 16 | (bytes[3] & 0xFF) << 8 | bytes[5] & 0xFF;
        return (argb & 0xFFFFFF) == rgb ? argb & 0xFFFFFF : argb;
    }
}
