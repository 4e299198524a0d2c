package unnamed;

import java.io.IOException;

/**
 * Makes the list of an archive's small blocks (64 bytes each, for streams under 4096 bytes): they
 * are cut from the root entry's blocks and chained by the small-block table.
 */
public final class BlockWriters {

    private static final int SMALL_BLOCK_SIZE = 64;

    private BlockWriters() {
    }

    public static BlockWriter create(SizeInfo format, NodeSource blocks, LeafNode root, int tableStart)
            throws IOException {
        ListBlock[] big = blocks.readBlocks(root.getLink(), -1);
        // With 512 from getBits, each big block gives 512 / 64 = 8 small blocks.
        int perBlock = format.getBits() / SMALL_BLOCK_SIZE;
        ListBlock[] small = new ListBlock[big.length * perBlock];
        for (int i = 0; i < small.length; i++) {
            byte[] data = new byte[SMALL_BLOCK_SIZE];
            // Small block i is cut from big block i / perBlock at offset (i % perBlock) * 64; with
            // perBlock 8, i = 9 is big block 1 at 64.
            System.arraycopy(big[i / perBlock].getData(), i % perBlock * SMALL_BLOCK_SIZE, data, 0,
                    SMALL_BLOCK_SIZE);
            // Each block's lambda returns its own array, filled once here.
            small[i] = () -> data;
        }
        NodeSource list = new NodeSource(small);
        new DatabaseReader(format, blocks.readBlocks(tableStart, -1), list);
        return list;
    }
}
