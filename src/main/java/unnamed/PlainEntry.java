package unnamed;

/**
 * The cached value of a cell that holds no formula.
 */
public final class PlainEntry extends InputEvent {

    public PlainEntry(Value value) {
        // The value is set once, when the entry is made.
        updateValue(value);
    }
}
