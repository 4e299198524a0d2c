/*
 * Groups a fixed array of byte-backed children with a count. It builds a TileDecoder over the
 * requested region, bands and scanline that receives this group and that count. isReady and
 * usesLongForm always report true.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class TileGroup extends TileBase {
    public final ByteBackedValue[] children;
    public final int count;

    public ByteBackedValue[] getChildren() {
        return this.children;
    }

    public Decoder createDecoder(ArrayList offsets, KeyLookupAlt bandmap, int alphaOffset, int[] bands, int x, int y, int width, int height, int scanline) throws IOException, DataException {
        return new TileDecoder(bandmap, alphaOffset, bands, x, y, width, height, scanline, this.count, this);
    }

    public boolean isReady() {
        return true;
    }

    public TileGroup(ByteBackedValue[] children, int count) {
        this.children = children;
        this.count = count;
    }

    public boolean usesLongForm() {
        return true;
    }
}
