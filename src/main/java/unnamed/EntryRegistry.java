/*
 * Finds ColorProfile2 entries by index or by name. The static methods go through one shared
 * instance, which EntryRegistryFactory creates on the first lookup.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class EntryRegistry {

    public static final int CAPACITY = 100;

    public static final int FIRST_INDEX = 1;
    public static final short SHORT_CODE = 0x0004;
    public static final short MAX_VALUE_CODE = 0x00ff;
    public static final short DEFAULT_CODE = 0x0094;
    public static final String EMPTY_NAME = "";
    /**
     * Null until getInstance first runs; after that the same registry serves every static call.
     */
    private static EntryRegistry instance = null;
    private final ColorProfile2[] entriesByIndex;
    private final Map<String, ColorProfile2> entriesByName;

    public EntryRegistry(final ColorProfile2[] entriesByIndex, final Map<String, ColorProfile2> entriesByName) {
        this.entriesByIndex = entriesByIndex;
        this.entriesByName = entriesByName;
    }

    public static short getCode(final String name) {
        final ColorProfile2 entry = getInstance().findEntry(name);

        // Returns -1 for a name with no entry.
        return null == entry ? -1 : ((short) entry.getCode());
    }

    public static ColorProfile2 entryAt(final int index) {
        return getInstance().getEntryAt(index);
    }

    public static ColorProfile2 lookup(final String name) {
        return getInstance().findEntry(name);
    }

    /**
     * Returns the map's key-set view, so later changes to the map show through it.
     */
    public Set<String> getNames() {
        return entriesByName.keySet();
    }

    private static EntryRegistry getInstance() {
        if (null == instance) {
            instance = EntryRegistryFactory.create();
        }

        return instance;
    }

    private ColorProfile2 getEntryAt(final int index) {
        // An index outside the array gives null rather than an exception: index 5 in a 3-entry
        // array returns null.
        return index >= 0 && index < entriesByIndex.length ? entriesByIndex[index] : null;
    }

    private ColorProfile2 findEntry(final String name) {
        // Returns null when the name is absent.
        return entriesByName.get(name);
    }
}
