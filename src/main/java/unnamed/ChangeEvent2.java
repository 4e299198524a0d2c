package unnamed;

import java.util.EventObject;

/**
 * A change of a property's value or of whether it can be written, for one key (the object whose property
 * it is) of a source.
 */
public class ChangeEvent2 extends EventObject {

    /** Stands for a value that can't be read. */
    public static final Object EMPTY = new Object();
    /**
     * NULL_VALUE is the same object as EMPTY, so == cannot tell them apart.
     */
    public static final Object NULL_VALUE = EMPTY;

    /**
     * ChangeEvent3 always passes null here.
     */
    private final Object key;
    private final boolean valueChanged;
    private final Object oldValue;
    private final Object newValue;
    private final boolean writableChanged;
    private final boolean writable;

    /**
     * source must not be null; EventObject throws IllegalArgumentException for it.
     */
    public ChangeEvent2(Object source, Object key, boolean valueChanged, Object oldValue, Object newValue,
                        boolean writableChanged, boolean writable) {
        super(source);
        this.key = key;
        this.valueChanged = valueChanged;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.writableChanged = writableChanged;
        this.writable = writable;
    }

    public Object getKey() {
        return key;
    }

    public boolean isValueChanged() {
        return valueChanged;
    }

    /**
     * hasChanged, isComplete and isTriggered all report valueChanged only. A change of writability
     * alone gives false.
     */
    public boolean hasChanged() {
        return isValueChanged();
    }

    public boolean isComplete() {
        return isValueChanged();
    }

    public boolean isTriggered() {
        return isValueChanged();
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
