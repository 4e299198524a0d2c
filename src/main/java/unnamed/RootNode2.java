package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A folder entry of an archive: the entries below it, linked from its child index.
 */
public class RootNode2 extends DataBlock2 {

    public static final byte TYPE_FOLDER = 1;

    private final List<DataBlock2> children = new ArrayList<DataBlock2>();

    protected RootNode2() {
        setType(TYPE_FOLDER);
    }

    public RootNode2(int index, byte[] content, int offset) {
        super(index, content, offset);
    }

    /** The index of the first entry below (in the entry table), as the file holds it. */
    public int getChildIndex() {
        // The child index is kept in the create-time field.
        return getCreateTime();
    }

    public void addChild(DataBlock2 child) {
        children.add(child);
    }

    public Iterator<DataBlock2> childIterator() {
        return children.iterator();
    }

    @Override
    public Iterator iterator() {
        return childIterator();
    }

    @Override
    public boolean isFinished() {
        // A folder always counts as finished.
        return true;
    }

    /** Links the entries below as a chain from the child index (before the table is written). */
    @Override
    public void reset() {
        // Example: children with indices 5, 9 and 2 give child index 5 and the chain 5, 9, 2. With
        // no children the index is NOT_SET.
        setCreateTime(children.isEmpty() ? NOT_SET : children.get(0).getIndex());
        for (int i = 0; i < children.size(); i++) {
            // The parent is cleared, and each entry points to its next sibling; the last one
            // points to null.
            children.get(i).setParent(null);
            children.get(i).setOwner(i + 1 < children.size() ? children.get(i + 1) : null);
        }
    }

    /** A new folder of the given name. */
    public RootNode2(String name) {
        this();
        setName(name);
    }

    public boolean removeChild(DataBlock2 child) {
        // Removes the first equal entry and returns false when none is below.
        return children.remove(child);
    }

    /** Renames an entry below, unless another entry below has the new name. */
    public boolean renameEntry(DataBlock2 child, String newName) {
        for (DataBlock2 other : children) {
            // The entry being renamed is checked too, so renaming it to its own name gives false;
            // names are compared exactly.
            if (other.getName3().equals(newName)) {
                return false;
            }
        }
        child.setName(newName);
        return true;
    }
}
