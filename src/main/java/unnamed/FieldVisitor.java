package unnamed;

/**
 * Visitor that gets notified about named values of a {@link ListenerHost}.
 */

public interface FieldVisitor {

    void update(ListenerHost attributes, Object name, Object value);

    void set(ListenerHost attributes, Object name);

    void bind(ListenerHost attributes, Object name, Object controller);
}
