package unnamed;

import javax.annotation.Nonnull;

/**
 * Thrown when a value of an unsupported type is met.
 */
public class UnsupportedTypeException extends Exception {
    /**
     * Creates a new exception instance.
     * 
     * @param type  the unsupported type.
     */
    public UnsupportedTypeException(@Nonnull Class<?> type) {
        super(Captions.decode((Object) "") + type);
    }
}
