package unnamed;

/**
 * A property of source objects: per source it can be read (containsKey) or written (isPresent), has a
 * value and a type, and tells its listeners of changes.
 */
public abstract class KeyResolver<S, V> {

    /** The value for the source; an unreadable property throws UnsupportedOperationException. */
    public abstract V get(S source);

    public abstract void put(S source, V value);

    /** Whether the value can be read for the source. */
    public abstract boolean containsKey(S source);

    /** Whether the value can be written for the source. */
    public abstract boolean isPresent(S source);

    /**
     * The type may depend on the source.
     */
    public abstract Class<? extends V> getValueType(S source);

    /**
     * Writable means isPresent, not containsKey.
     */
    public boolean isWritable(S source) {
        return isPresent(source);
    }

    // the names the bindings use
    public boolean isSet(S source) {
        // isSet is about reading, so it goes to containsKey.
        return containsKey(source);
    }

    public V getValue(S source) {
        return get(source);
    }

    public V createComponent(S source) {
        // createComponent and createView only call get.
        return get(source);
    }

    public V createView(S source) {
        return get(source);
    }

    public void addListener(S source, StateListener listener) {
        // Listeners are passed on to the bean-listener methods.
        addBeanListener(source, listener);
    }

    public void removeListener(S source, StateListener listener) {
        removeBeanListener(source, listener);
    }

    public abstract void addBeanListener(S source, StateListener listener);

    public abstract void removeBeanListener(S source, StateListener listener);
}
