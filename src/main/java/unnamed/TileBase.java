package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/** The image data of a TIFF directory: its strips or its tiles. */
public abstract class TileBase {

    /** The blocks of image data, in the order of the directory's offsets. */
    public abstract ByteBackedValue[] getChildren();

    /** The reader of the data with the directory's layout. */
    public abstract Decoder createDecoder(ArrayList offsets, KeyLookupAlt interpreter, int bitsPerPixel,
            int[] bitsPerSample, int predictor, int samplesPerPixel, int width, int height, int compression)
            throws IOException, DataException;

    /** Whether the data are strips (else tiles). */
    public abstract boolean usesLongForm();

    /**
     * Returns exactly what getChildren returns, so overriding getChildren alone changes both.
     */
    public ByteBackedValue[] getValues() {
        return getChildren();
    }
}
