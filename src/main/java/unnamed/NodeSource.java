package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The blocks of an archive, read whole; each is taken once, by the chain it belongs to, as the
 * allocation table ({@link BlockData}) links them.
 */
public class NodeSource implements BlockWriter {

    private final ListBlock[] blocks;
    private BlockData table;

    /** Reads the blocks that follow the header to the end of the stream (a last part block is dropped). */
    public NodeSource(InputStream in, SizeInfo format) throws IOException {
        byte[] all = in.readAllBytes();
        int size = format.getBits();
        // Integer division drops a trailing part block; for example, 1300 bytes with a block size
        // of 512 give 2 blocks.
        blocks = new ListBlock[all.length / size];
        for (int i = 0; i < blocks.length; i++) {
            byte[] data = new byte[size];
            System.arraycopy(all, i * size, data, 0, size);
            // Each block keeps its own array, filled from its slice of the stream.
            blocks[i] = () -> data;
        }
    }

    /** A list of blocks already read (the small blocks of the root's stream). */
    public NodeSource(ListBlock[] blocks) {
        this.blocks = blocks;
    }

    /** Drops the block at {@code index} (one that no chain may take). */
    public void skip(int index) {
        if (index >= 0 && index < blocks.length) {
            blocks[index] = null;
        }
    }

    public ListBlock readBlock(int index) throws IOException {
        if (index < 0 || index >= blocks.length) {
            throw new IOException("no block " + index + " of " + blocks.length);
        }
        ListBlock block = blocks[index];
        if (block == null) {
            throw new IOException("block " + index + " was taken already");
        }
        // Clearing the slot means each block is taken at most once; a second read of the same
        // index throws.
        blocks[index] = null;
        return block;
    }

    public ListBlock[] readBlocks(int start, int count) throws IOException {
        // Chains can only be followed once write has set the allocation table.
        if (table == null) {
            throw new IOException("no allocation table");
        }
        return table.fetchBlocks(start, count, this);
    }

    /** How many blocks are still untaken. */
    public int available() {
        int count = 0;
        for (ListBlock block : blocks) {
            if (block != null) {
                count++;
            }
        }
        return count;
    }

    public void write(BlockData table) throws IOException {
        // The table can be set only once; a second call throws and keeps the first.
        if (this.table != null) {
            throw new IOException("the allocation table is set already");
        }
        this.table = table;
    }
}
