package unnamed;

/**
 * The root entry of an archive: the top folder, whose blocks hold the small entries' data.
 */
public class LeafNode extends RootNode2 {

    public static final byte TYPE_ROOT = 5;

    public LeafNode() {
        // A new root entry is given type 5, so ListFactory reads it back as a root.
        setType(TYPE_ROOT);
    }

    public LeafNode(int index, byte[] content, int offset) {
        super(index, content, offset);
    }
}
