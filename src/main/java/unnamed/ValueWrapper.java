package unnamed;

public class ValueWrapper extends HashTableIterator {

    /**
     * @param source the view whose map is iterated.
     * @param expectedModCount the expected modification count.
     */
    public ValueWrapper(final KeySetView source, final int expectedModCount) {
        super(source.map, expectedModCount);
        this.source = source;
    }

    /** {@inheritDoc} */
    @Override
    public Object value() {
        return this.current.getValue(Settings.DEFAULTS);
    }

    public final KeySetView source;
}
