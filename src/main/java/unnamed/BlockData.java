package unnamed;

import java.io.IOException;

/**
 * The allocation table a {@link BlockWriter} follows to chain its blocks.
 */
public interface BlockData {

    /**
     * Takes from the list the blocks of the chain that starts at {@code start}, in order; at most
     * {@code count} of them, or the whole chain when {@code count} is negative.
     */
    ListBlock[] fetchBlocks(int start, int count, BlockWriter list) throws IOException;
}
