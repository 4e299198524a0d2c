package unnamed;

/**
 * The extension blocks of a compound document's allocation table index: the header holds the places of the first
 * 109 allocation blocks, each extension block those of as many more as fit, less one for the next extension block.
 */
public final class IndexBlock {
    private static final int HEADER_ENTRIES = 109;

    private IndexBlock() {
    }

    /** The number of extension blocks for the given number of allocation blocks. */
    public static int countEntries(SizeInfo sizer, int blockCount) {
        // A block holds blockSize/4 four-byte entries, and one of them links to the next. For
        // example, 512 bytes gives 127.
        int perBlock = sizer.getBlockSize() / 4 - 1;
        int beyond = blockCount - HEADER_ENTRIES;
        // This is a ceiling division. For example, 200 blocks of 512 bytes leave 91 beyond the
        // header, which needs 1 extension block.
        return beyond > 0 ? (beyond + perBlock - 1) / perBlock : 0;
    }
}
