package unnamed;

/**
 * A change of a {@link ListProperty}; a change that its binding made itself is marked to be passed over.
 */
public final class ChangeEvent3 extends ChangeEvent2 {

    private final boolean ignore;

    public ChangeEvent3(Object source, boolean valueChanged, Object oldValue, Object newValue,
                        boolean writableChanged, boolean writable, boolean ignore) {
        // This event carries no key: the key is always null.
        super(source, null, valueChanged, oldValue, newValue, writableChanged, writable);
        this.ignore = ignore;
    }

    /**
     * isAdjusting and isPending both report the ignore flag.
     */
    public boolean isAdjusting() {
        return ignore;
    }

    public boolean isPending() {
        return isAdjusting();
    }
}
