package unnamed;

/**
 * A stream entry that a {@link TreeNode} makes in its folder.
 */
public interface Resource extends Node {
}
