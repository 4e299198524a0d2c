package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A workbook's own number formats ({@link NameEntry}), beside the built-in ones that {@link StringTable}
 * names; {@link StringTable2} reads and adds them. (The workbook model calls it a name table, a name
 * that here holds another class.)
 */
public final class FormatTable {

    private final List<NameEntry> entries = new ArrayList<NameEntry>();

    public List<NameEntry> entries() {
        return entries;
    }

    /**
     * The index of a pattern: an entry's, or, when {@code create} is set, a new entry's from the first
     * index after the built-in formats ({@link StringTable#ENTRY_LIMIT}) that no entry has; else -1.
     */
    public int register(String name, boolean create) {
        int next = StringTable.ENTRY_LIMIT;
        for (NameEntry e : entries) {
            if (e.getName().equals(name)) {
                return e.getIndex();
            }
            next = Math.max(next, e.getIndex() + 1);
        }
        if (!create) {
            return -1;
        }
        entries.add(new NameEntry(next, name));
        return next;
    }
}
