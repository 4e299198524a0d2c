package unnamed;

/**
 * An entry of a compound document's tree: a stream or a folder ({@link TreeNode}).
 */
public interface Node {
}
