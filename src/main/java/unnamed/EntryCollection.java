package unnamed;

import com.twelvemonkeys.lang.StringUtil;

/**
 * Collection of entries kept in a segment chain.
 */
public final class EntryCollection {

    /**
     * The source passed to every entry.
     */
    private final Source source;

    /**
     * This object stores the collected entries.
     */
    private final SegmentChain segments;

    /**
     * Gets the string of the store.
     *
     * @return the string
     */
    @Override
    public String toString() {
        return segments.toString();
    }

    /**
     * Constructs a new entry collection.
     *
     * @param source      The source of the entries.
     * @param collections The store of the entries.
     * @throws IllegalArgumentException If the source or the store is null.
     */
    public EntryCollection(Source source, SegmentChain collections) {
        if (source == null) {
            throw new IllegalArgumentException(StringUtil.K((Object) ""));
        }
        if (collections == null) {
            throw new IllegalArgumentException(StringTable.decode(""));
        }
        this.source = source;
        this.segments = collections;
    }

    /**
     * Gets the items from the collection.
     *
     * @return the entries
     */
    public TargetHolder[] getItems() {
        Keyframe[] rawItems = getRawItems();
        return TargetHolder.fromKeyframes(rawItems);
    }

    /**
     * Gets an entry.
     *
     * @param i the index to get
     * @return the item
     */
    public StateAccessor getEntry(int i) {
        CodestreamSegment segment = segments.get(i);
        return new StateAccessor(source, segment);
    }

    /**
     * Gets the raw items from the store.
     *
     * @return the items
     */
    public Keyframe[] getRawItems() {
        return segments.getHeader().getKeyframes();
    }

    /**
     * Gets the collection size.
     *
     * @return the collection size
     */
    public int size() {
        return segments.size();
    }

    /**
     * Adds the state of an entry to the store.
     *
     * @param collector the entry to add
     */
    public void add(StateAccessor collector) {
        segments.add(collector.getState());
    }

    public static String decode(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] characters = new char[length];
        int secondKey = 4 << 4 ^ 3;
        int index = length - 1;
        int firstKey = 1 << 3 ^ (2 ^ 5);
        // Walks backwards, alternating between the two keys
        while (index >= 0) {
            characters[index] = (char) (text.charAt(index--) ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index--;
            characters[next] = (char) (text.charAt(next) ^ secondKey);
        }
        return new String(characters);
    }

    /**
     * Sets the entry.
     *
     * @param i         The index to set.
     * @param collector The entry to use.
     */
    public void setEntry(int i, StateAccessor collector) {
        segments.set(i, collector.getState());
    }

    public SegmentChain getStore() {
        return segments;
    }
}
