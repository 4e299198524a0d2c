package unnamed;

/** A block of image data in a TIFF file: a strip, a tile, or the JPEG image that a directory holds. */
public class StripBlock extends ByteBackedValue {

    public StripBlock(int start, int size, byte[] data) {
        super(start, size, data);
    }

    public String describe(boolean verbose) {
        // Verbose gives null, not text; the short form is an empty string.
        return verbose ? null : "";
    }
}
