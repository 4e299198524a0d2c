package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the entries of an archive's entry table: 128 bytes an entry, its type at 0x42.
 */
public final class ListFactory {

    private static final int ENTRY_SIZE = 128;
    private static final int TYPE_OFFSET = 0x42;
    /** A stream entry ({@link ListenerRecord}). */
    private static final byte TYPE_STREAM = 2;

    private ListFactory() {
    }

    /** The entries in table order; an unused entry is null, so that each keeps its index. */
    public static List<DataBlock2> createNodes(ListBlock[] blocks) {
        List<DataBlock2> nodes = new ArrayList<DataBlock2>();
        for (ListBlock block : blocks) {
            byte[] data = block.getData();
            // A trailing piece of a block shorter than 128 bytes is not read as an entry.
            for (int offset = 0; offset + ENTRY_SIZE <= data.length; offset += ENTRY_SIZE) {
                // Counts across all blocks, so the index numbers entries through the whole table.
                int index = nodes.size();
                switch (data[offset + TYPE_OFFSET]) {
                case RootNode2.TYPE_FOLDER:
                    nodes.add(new RootNode2(index, data, offset));
                    break;
                case TYPE_STREAM:
                    nodes.add(new ListenerRecord(index, data, offset));
                    break;
                case LeafNode.TYPE_ROOT:
                    nodes.add(new LeafNode(index, data, offset));
                    break;
                default:
                    // An unknown or unused type still takes a slot, so later entries keep their
                    // table index.
                    nodes.add(null);
                }
            }
        }
        return nodes;
    }
}
