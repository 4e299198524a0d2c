/*
 * Collects entries under both their name and their index, rejecting clashes except for the
 * replacement the comment on addEntry describes. ids holds the indices added with required true,
 * and maxIndex holds the largest index seen. build lays the entries out in an array by index for
 * an EntryRegistry.
 */
package unnamed;

import com.twelvemonkeys.io.SubStream;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EntryIndex {
    /**
     * Starting at -1 makes build on an empty index allocate a zero-length array.
     */
    private int maxIndex = -1;
    private final Map byName;
    private final Set ids;
    private final Map byId;

    public EntryIndex(int capacity) {
        // Initial map capacity is half again the expected count: 10 gives 15.
        this.byName = new HashMap((capacity * 3) / 2);
        this.byId = new HashMap((capacity * 3) / 2);
        this.ids = new HashSet();
    }

    public EntryRegistry build() {
        ColorProfile2[] rv = new ColorProfile2[this.byName.size()];
        this.byName.values().toArray(rv);
        // One slot per index up to the largest seen: entries at 0 and 3 give length 4, with slots
        // 1 and 2 left null.
        ColorProfile2[] rv2 = new ColorProfile2[this.maxIndex + 1];
        for (int i = 0; i < rv.length; i++) {
            ColorProfile2 entry = rv[i];
            rv2[entry.getIndex()] = entry;
        }
        EntryRegistry entryRegistry = new EntryRegistry(rv2, this.byName);
        return entryRegistry;
    }

    // An existing entry with the same name or index may only be replaced when the new entry
    // is marked as overridable and its index was registered as overridable before.
    public void addEntry(int index, String name, int type, int length, byte value, byte[] mode, boolean required) {
        ColorProfile2 entry = new ColorProfile2(index, name, type, length, value, mode);
        Integer key = Integer.valueOf(index);
        if (index > this.maxIndex) {
            this.maxIndex = index;
        }
        ColorProfile2 cc = (ColorProfile2) this.byName.get(name);
        if (cc == null) {
            cc = (ColorProfile2) this.byId.get(key);
            // Neither the name nor the index is taken, so the entry is stored under both keys, and
            // its index is remembered only when required is true.
            if (cc == null) {
                if (required) {
                    this.ids.add(key);
                }
                this.byId.put(key, entry);
                this.byName.put(name, entry);
                return;
            } else if (!required || !this.ids.contains(key)) {
                throw new RuntimeException(SubStream.H("") + index + MessageBuilder2.decodeString(""));
            } else {
                this.byName.remove(cc.getName());
                if (required) {
                    this.ids.add(key);
                }
                this.byId.put(key, entry);
                this.byName.put(name, entry);
                return;
            }
        } else if (!required || !this.ids.contains(key)) {
            throw new RuntimeException(MessageBuilder2.decodeString("") + name + "");
        } else {
            this.byId.remove(Integer.valueOf(cc.getIndex()));
            cc = (ColorProfile2) this.byId.get(key);
            if (cc == null) {
                if (required) {
                    this.ids.add(key);
                }
                this.byId.put(key, entry);
                this.byName.put(name, entry);
                return;
            }
            if (required) {
                this.byName.remove(cc.getName());
                if (required) {
                    this.ids.add(key);
                }
                this.byId.put(key, entry);
                this.byName.put(name, entry);
                return;
            }
            throw new RuntimeException(SubStream.H("") + index + MessageBuilder2.decodeString(""));
        }
    }
}
