package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A block of a compound document's allocation table: the index of the next block of each block's chain, four bytes
 * (little-endian) each, unused places -1.
 */
public final class AllocationBlock {
    private final int[] entries;

    private AllocationBlock(int[] entries) {
        this.entries = entries;
    }

    private static int entriesPerBlock(SizeInfo sizer) {
        // Each entry takes four bytes. Example: a 512-byte block holds 128 entries.
        return sizer.getBlockSize() / 4;
    }

    /** The blocks that hold the entries. */
    public static AllocationBlock[] createBlocks(SizeInfo sizer, int[] entries) {
        int perBlock = entriesPerBlock(sizer);
        AllocationBlock[] blocks = new AllocationBlock[countBlocks(sizer, entries.length)];
        for (int i = 0; i < blocks.length; i++) {
            int[] block = new int[perBlock];
            // Places past the last entry stay -1, the mark of an unused place.
            Arrays.fill(block, -1);
            // The last block copies only what is left. Example: 300 entries at 128 per block leave
            // 44 for the third block.
            System.arraycopy(entries, i * perBlock, block, 0, Math.min(perBlock, entries.length - i * perBlock));
            blocks[i] = new AllocationBlock(block);
        }
        return blocks;
    }

    /** The number of blocks that hold the given number of entries. */
    public static int countBlocks(SizeInfo sizer, int entryCount) {
        int perBlock = entriesPerBlock(sizer);
        // Rounds up: 300 entries at 128 per block need 3 blocks; 0 entries need 0.
        return (entryCount + perBlock - 1) / perBlock;
    }

    public void writeTo(OutputStream out) throws IOException {
        for (int entry : entries) {
            // write keeps only the low eight bits, so the four calls give little-endian order; -1
            // writes four 0xFF bytes.
            out.write(entry);
            out.write(entry >> 8);
            out.write(entry >> 16);
            out.write(entry >> 24);
        }
    }
}
