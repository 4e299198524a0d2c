/*
 * Holds a byte array, an item list and the owning ChunkOwner, each assigned once in the
 * constructor.
 */
package unnamed;

import java.util.ArrayList;

public class ChunkData {

    public final byte[] data;

    public final ArrayList items;

    public final ChunkOwner parent;

    public ChunkData(ChunkOwner p, byte[] data, ArrayList items) {
        this.parent = p;
        this.data = data;
        this.items = items;
    }

}
