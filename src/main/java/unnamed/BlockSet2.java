package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A block of an archive that is written whole ({@link PaddedBlockWriter}); the name {@code BlockSet}
 * is a tile set here.
 */
public abstract class BlockSet2 implements StreamWritable {

    protected final SizeInfo sizeInfo;

    protected BlockSet2(SizeInfo sizeInfo) {
        this.sizeInfo = sizeInfo;
    }

    public abstract void writeBlocks(OutputStream out) throws IOException;

    public void writeTo(OutputStream out) throws IOException {
        // writeTo only forwards, so subclasses write the whole block in writeBlocks.
        writeBlocks(out);
    }
}
