package unnamed;

/** The wavelet filters of the JPEG 2000 writer by tile and component: for each, its horizontal and vertical filters
 * of each level ({@link AbstractConvolver}{@code [][]}). */
public class ConvolverSpec extends TileComponentSpec {

    /**
     * tiles and components size the table; type is passed on unchanged.
     */
    public ConvolverSpec(int tiles, int components, byte type) {
        super(tiles, components, type);
    }
}
