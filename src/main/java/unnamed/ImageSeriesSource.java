/*
 * A TileBase holding an array of byte-backed tiles together with a fixed tile width and height. It
 * exposes the tiles as its children, always reports itself non-empty and not long-form, and passes
 * its tile size and itself to a new TileDecoder when asked for a decoder.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class ImageSeriesSource
extends TileBase {
    private final int tileHeight;
    public final ByteBackedValue[] tiles;
    private final int tileWidth;

    public ByteBackedValue[] getChildren() {
        return this.tiles;
    }

    public boolean isEmpty() {
        return false;
    }

    /**
     * Builds the TileDecoder from the lookup, this source's stored tile size, the remaining
     * numeric arguments and this source itself.
     */
    public Decoder createDecoder(ArrayList list, KeyLookupAlt keyLookupAlt, int directoryCount, int[] tagIdentifiers, int bytesPerEntry, int dataFormat, int componentCount, int exposureProgram, int offsetFromTiff) throws IOException,
    DataException {
        return new TileDecoder(keyLookupAlt, this.tileWidth, this.tileHeight, directoryCount, tagIdentifiers, bytesPerEntry, dataFormat, componentCount, exposureProgram, offsetFromTiff, this);
    }

    public ImageSeriesSource(ByteBackedValue[] tiles, int tileWidth, int tileHeight) {
        // The array reference is stored as given, so changes made through the public tiles field
        // or getChildren are seen by this source.
        this.tiles = tiles;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public boolean usesLongForm() {
        return false;
    }
}
