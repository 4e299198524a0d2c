/*
 * Identifies one property of one object by the object's identity and the property's name, for use
 * as a hash key.
 */
package unnamed;

/**
 * A property name of an object that a listener was added to.
 */
public final class ListenerKey {

    private final Object source;
    private final String propertyName;

    public ListenerKey(Object source, String propertyName) {
        this.source = source;
        // Interning lets equals compare names with ==; a null name fails here.
        this.propertyName = propertyName.intern();
    }

    public Object getSource() {
        return source;
    }

    public Object target() {
        return getSource();
    }

    public String getPropertyName() {
        return propertyName;
    }

    @Override
    public boolean equals(Object o) {
        // The source is matched by identity, not equals, so two equal but distinct objects give
        // different keys.
        return o instanceof ListenerKey && ((ListenerKey) o).source == source
                && ((ListenerKey) o).propertyName == propertyName;
    }

    @Override
    public int hashCode() {
        // Uses the identity hash to stay consistent with the identity test in equals.
        return System.identityHashCode(source) * 31 + propertyName.hashCode();
    }
}
