/*
 * Provides a serializable element field whose zero is ValueChoice.DEFAULT and whose one is
 * ValueChoice.ALTERNATE; deserialized copies and instance() both resolve to the object
 * InstanceHolder returns.
 */
package unnamed;

import java.io.Serializable;

public class DeserializedSingleton implements ElementField<ValueChoice>, Serializable {
    private static final long serialVersionUID = 4756431066541037559L;

    private DeserializedSingleton() {
        super();
    }

    public DeserializedSingleton(Placeholder2 unused) {
        this();
    }

    /**
     * Java serialization calls this after reading an object, so a copy read from a stream is
     * swapped for the holder's instance.
     */
    private Object readResolve() {
        return InstanceHolder.getInstance();
    }

    public static DeserializedSingleton instance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public ValueChoice getZero() {
        return ValueChoice.DEFAULT;
    }

    @Override
    public ValueChoice getOne() {
        return ValueChoice.ALTERNATE;
    }

}
