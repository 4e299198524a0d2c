package unnamed;

/** An item of image metadata: its name and value. */
public class LabeledValue {
    protected final String name;
    protected final Object value;

    /**
     * Both are fixed once the item is made.
     */
    public LabeledValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
