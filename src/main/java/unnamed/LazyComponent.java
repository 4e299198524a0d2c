package unnamed;

/**
 * Lazily resolves a value through a factory
 * for an owner and an index.
 *
 */
public final class LazyComponent {
    /**
     * The factory which will do the work for us
     */
    private final ValueFactory factory;
    /**
     * The owning accessor
     */
    private final ValueOwner owner;
    /**
     * The index
     */
    private final int index;
    /**
     * Table cache
     */
    private ValueTable table;

    /**
     * Retrieves a name for the index using the factory.
     *
     * @return the name
     */
    public String getName() {
        return factory.getName(index);
    }

    /**
     * Creates a lazy component
     *
     * @param factory      the factory for the value
     * @param owner        the owner of the value
     * @param index the index of the value
     */
    public LazyComponent(ValueFactory factory, ValueOwner owner, int index) {
        if (index < 0) {
            throw new IllegalArgumentException(com.drew.metadata.iptc.NUL.H("") + index + "");
        }
        this.factory = factory;
        this.owner = owner;
        this.index = index;
    }

    /**
     * Creates the value instance
     *
     * @return the holder
     */
    public ValueHolder getValue(int byteOrderCode, int group) {
        return factory.createValue(resolveTable(), index, byteOrderCode, group, owner);
    }

    /**
     * Resolves the factory table.
     *
     * @return the table.
     */
    private ValueTable resolveTable() {
        if (table == null) {
            table = factory.createTable(index);
        }
        return table;
    }

}
