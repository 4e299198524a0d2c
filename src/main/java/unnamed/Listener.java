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
        // An offset equal to the length is the end of the stream and gives null. Past it, the
        // offset is an error.
        if (offset >= length) {
            if (offset > length) {
                throw new IllegalArgumentException(offset + " > " + length);
            }
            return null;
        }
        // Every block has the first block's size, so plain division finds the byte. With 64-byte
        // blocks, offset 130 is block 2, byte 2.
        int blockSize = blocks[0].getData().length;
        return new ByteReader(blocks[offset / blockSize].getData(), offset % blockSize);
    }

    /** A stream of the given bytes, in blocks of the size its length asks. */
    public Listener(String name, java.io.InputStream data) throws java.io.IOException {
        // The whole input is read into memory before it is cut into blocks.
        this(name, data.readAllBytes());
    }

    /** A stream of {@code length} bytes, which the writer gives when the file is written. */
    public Listener(String name, int length, PropertyKeys path, ResourceReader writer) {
        // The path and writer are not kept. The stream starts as the given number of zero bytes.
        this(name, new byte[length]);
    }

    private Listener(String name, byte[] data) {
        this(name, blocks(data), data.length);
    }

    private static ListBlock[] blocks(byte[] data) {
        // Small streams go in blocks of 64 bytes, others in blocks of 512.
        int size = DataBlock2.isSmallBlock(data.length) ? 64 : 512;
        // Rounds up, with at least one block even for no data. For example, 130 bytes at 64 per
        // block make 3 blocks.
        ListBlock[] blocks = new ListBlock[Math.max(1, (data.length + size - 1) / size)];
        for (int i = 0; i < blocks.length; i++) {
            // copyOfRange pads the last block with zeros to the full size. getChunk relies on this
            // equal size.
            byte[] block = java.util.Arrays.copyOfRange(data, i * size, (i + 1) * size);
            blocks[i] = () -> block;
        }
        return blocks;
    }

    /** The entry of this stream in the entry table. */
    public ListenerRecord createRecord() {
        ListenerRecord record = new ListenerRecord(name, length);
        record.setListener(this);
        return record;
    }
}
