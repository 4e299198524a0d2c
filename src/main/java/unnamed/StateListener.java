package unnamed;

/**
 * Hears the changes of a property's value or writability for a source object ({@link KeyResolver}).
 */
public interface StateListener {

    /**
     * Called for a change of value and for a change of writability alike.
     */
    void onChange(ChangeEvent2 event);
}
