package unnamed;

/**
 * Writes the bytes of a stream that a {@link TreeNode} makes with a size given beforehand, when it is written.
 */
public interface ResourceReader {
}
