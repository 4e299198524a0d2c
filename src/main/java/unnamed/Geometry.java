package unnamed;

import java.io.IOException;

/**
 * An item of a TIFF file being written (a directory or a value too long for its entry): its
 * offset in the file, -1 until the file is laid out.
 */
public abstract class Geometry {
    /**
     * The offset stays -1 until layout assigns it, so getValue and getSlot return -1 before then.
     */
    public int offset = -1;

    public int getValue() {
        return offset;
    }

    public int getSlot() {
        return getValue();
    }

    public abstract void writeTo(ChunkWriter2 writer) throws IOException, WrappedException;

    public abstract int estimateSize();

    public abstract String describe();
}
