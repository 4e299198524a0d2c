package unnamed;

/**
 * A stream of an archive: its name, its blocks and its length in bytes.
 */
public class Listener {

    private final String name;
    private final ListBlock[] blocks;
    private final int length;

    public Listener(String name, ListBlock[] blocks, int length) {
        this.name = name;
        this.blocks = blocks;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public int getLength() {
        return length;
    }

    /** A reader of the block that holds the byte at {@code offset}, placed at it; null at the end. */
    public ByteReader getChunk(int offset) {
        if (offset >= length) {
            if (offset > length) {
                throw new IllegalArgumentException(offset + " > " + length);
            }
            return null;
        }
        int blockSize = blocks[0].getData().length;
        return new ByteReader(blocks[offset / blockSize].getData(), offset % blockSize);
    }
}
