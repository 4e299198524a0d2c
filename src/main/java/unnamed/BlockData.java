package unnamed;

/**
 * The allocation table a {@link BlockWriter} follows to chain its blocks.
 */
public interface BlockData {
}
