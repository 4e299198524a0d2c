/*
 * Immutable holder of sixteen header values, two signature bytes and fourteen ints, set once by
 * the constructor; it also carries a static string decoder and a pass-through decode.
 */
package unnamed;

public class Layout16 {

    public final byte signatureByte1;

    public final byte signatureByte2;

    public final int fileSize;

    public final int reserved;

    public final int bitmapDataOffset;

    public final int headerSize;

    public final int width;

    public final int height;

    public final int planes;

    public final int bitsPerPixel;

    public final int compression;

    public final int imageSize;

    public final int horizontalResolution;

    public final int verticalResolution;

    public final int colorsUsed;

    public final int colorsImportant;

    /**
     * Stores each argument as given, with no range or consistency checks.
     */
    public Layout16(final byte signatureByte1, final byte signatureByte2, final int fileSize, 
           final int reserved, 
           final int bitmapDataOffset, final int headerSize, final int width, 
           final int height, 
           final int planes, final int bitsPerPixel, final int compression, 
           final int imageSize, 
           final int horizontalResolution, final int verticalResolution, final int colorsUsed, 
           final int colorsImportant) {
        this.signatureByte1 = signatureByte1;
        this.signatureByte2 = signatureByte2;
        this.fileSize = fileSize;
        this.reserved = reserved;
        this.bitmapDataOffset = bitmapDataOffset;
        this.headerSize = headerSize;
        this.width = width;
        this.height = height;
        this.planes = planes;
        this.bitsPerPixel = bitsPerPixel;
        this.compression = compression;
        this.imageSize = imageSize;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
        this.colorsUsed = colorsUsed;
        this.colorsImportant = colorsImportant;
    }

    /**
     * Decodes the string by XOR-ing its characters, from the end, with two
     * alternating keys.
     */
    public static String unscramble(final Object in) {
        Object source = in;
        int spareKey = (3 ^ 5) << 4 ^ 4 << 1;
        // The cast means a non-String argument throws ClassCastException, and null fails on the
        // length call.
        String inString = (String) source;
        int length = inString.length();
        char[] temp = new char[length];
        int evenKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int oddKey = 5 << 3 ^ (2 ^ 5);
        // Walks from the last index down, two characters per pass: the last index uses oddKey, the
        // one before it evenKey, and so on. For a length of 3, indices 2 and 0 take oddKey and
        // index 1 takes evenKey; for a length of 4, index 0 takes evenKey.
        int i = length - 1;
        while (i >= 0) {
            temp[i] = (char) (inString.charAt(i) ^ oddKey);
            i--;
            // Stops an odd-length string after its first character, before the second read would
            // use index -1.
            if (i < 0) {
                break;
            }
            temp[i] = (char) (inString.charAt(i) ^ evenKey);
            i--;
        }

        return new String(temp);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
