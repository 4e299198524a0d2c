package unnamed;

/**
 * An entry of a compound document's tree: a folder ({@link TreeNode}) or a stream.
 */
public interface Node {

    String getEntryName();

    boolean isStream();

    boolean removeEntry();
}
