package unnamed;

/** The palette of a PNG file (its PLTE chunk): red, green and blue bytes per entry. */
public class ColorModelInfo {
    private final int[] colors;

    public ColorModelInfo(byte[] bytes) {
        // Bytes short of a full entry are dropped; e.g. 10 bytes give 3 entries.
        colors = new int[bytes.length / 3];
        for (int i = 0; i < colors.length; i++) {
            // Alpha is always opaque; the & 0xFF stops sign extension of bytes above 127.
            colors[i] = 0xFF000000 | (bytes[3 * i] & 0xFF) << 16 | (bytes[3 * i + 1] & 0xFF) << 8 | bytes[3 * i + 2] & 0xFF;
        }
    }

    /** The colour of the entry as ARGB; an index past the palette is black. */
    public int getColor(int index) {
        return index < colors.length ? colors[index] : 0xFF000000;
    }
}
