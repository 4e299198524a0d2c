package unnamed;

/**
 * The strips or tiles of a directory being written: their items, their offsets (known once the file
 * is laid out) and the offsets field they are written to.
 */
public class OutputBlock {
    public final InfoGeometry[] items;
    public final Geometry[] geometries;
    public final int[] values;
    public final Material sink;

    public OutputBlock(ByteBackedValue[] blocks, int[] offsets, Material sink) {
        items = new InfoGeometry[blocks.length];
        for (int i = 0; i < blocks.length; i++) {
            // Each item has an empty name and the block's data.
            items[i] = new InfoGeometry("", blocks[i].data);
        }
        // The same array as items, not a copy.
        geometries = items;
        // The caller's array is kept, so offsets filled in later are seen here.
        values = offsets;
        this.sink = sink;
    }
}
