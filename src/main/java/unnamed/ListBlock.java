package unnamed;

/**
 * A block of a {@link BlockWriter}'s list of blocks.
 */
public interface ListBlock {

    /** The block's bytes. */
    byte[] getData();
}
