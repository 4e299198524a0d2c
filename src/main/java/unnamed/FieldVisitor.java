package unnamed;

/**
 * Visitor that gets notified about named values of a {@link ListenerHost}.
 */

public interface FieldVisitor {

    void update(ListenerHost attributes, Object name, Object value);

    void set(ListenerHost attributes, Object name);

    void bind(ListenerHost attributes, Object name, Object controller);

    // the names the map uses: a value changed, a key added, a key removed
    default void entryChanged(ListenerHost attributes, Object name, Object value) { update(attributes, name, value); }

    default void entryAdded(ListenerHost attributes, Object name) { set(attributes, name); }

    default void entryRemoved(ListenerHost attributes, Object name, Object value) { bind(attributes, name, value); }
}
