package unnamed;

import java.io.Serializable;

public class ArrayBlock implements Serializable {
    /**
     * Offset of the first slot of the block.
     */
    private final int offset;

    /**
     * Version identifier.
     */
    private static final long serialVersion = 20110925L;

    /**
     * Size of the block.
     */
    private final int length;

    /**
     * Getter for the size of the block.
     *
     * @return the size of this block
     */
    public int getSize() {
        return length;
    }
    /**
     * Constructor for this block.
     *
     * @param off
     *            offset of the first slot of the block
     * @param size
     *            size of the block
     */
    public ArrayBlock(final int off, final int size) {
        offset = off;
        length = size;
    }

    /**
     * Getter for the offset of the block.
     *
     * @return the offset of the first slot of this block
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Copies the block out of the source array into the destination array.
     */
    public void extract(final double[] src, final double[] dest)
    throws DimensionException3 {
        if (dest.length != length) {
            throw new DimensionException3(dest.length, length);
        }
        System.arraycopy(src, offset, dest, 0, length);
    }

    /**
     * Copies the source array into the block of the destination array.
     */
    public void insert(final double[] src, final double[] dest)
    throws DimensionException3 {
        if (src.length != length) {
            throw new DimensionException3(src.length, length);
        }
        System.arraycopy(src, 0, dest, offset, length);
    }
}
