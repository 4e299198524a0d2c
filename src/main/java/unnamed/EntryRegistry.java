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
    private static EntryRegistry instance = null;
    private final Entry[] entriesByIndex;
    private final Map<String, Entry> entriesByName;

    public EntryRegistry(final Entry[] entriesByIndex, final Map<String, Entry> entriesByName) {
        this.entriesByIndex = entriesByIndex;
        this.entriesByName = entriesByName;
    }

    public static short getCode(final String name) {
        final Entry entry = getInstance().findEntry(name);

        return null == entry ? -1 : ((short) entry.getCode());
    }

    public static Entry entryAt(final int index) {
        return getInstance().getEntryAt(index);
    }

    public static Entry lookup(final String name) {
        return getInstance().findEntry(name);
    }

    public Set<String> getNames() {
        return entriesByName.keySet();
    }

    private static EntryRegistry getInstance() {
        if (null == instance) {
            instance = EntryRegistryFactory.create();
        }

        return instance;
    }

    private Entry getEntryAt(final int index) {
        return entriesByIndex[index];
    }

    private Entry findEntry(final String name) {
        return entriesByName.get(name);
    }
}
