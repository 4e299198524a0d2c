/*
 * Declares block-level I/O: skipping blocks, reading one or several ListBlock values, reporting
 * how many remain available, and writing BlockData.
 */
package unnamed;

import java.io.IOException;

public interface BlockWriter {

    void skip(int nBlocks);

    ListBlock readBlock(int c) throws IOException;

    ListBlock[] readBlocks(int x, int nBlocks) throws IOException;

    int available();

    public void write(BlockData raw) throws IOException;

}
