package unnamed;

/**
 * Singleton {@link Value} without content.
 */
public final class EmptyValue implements Value {
    
    private EmptyValue() {
    }
    
    public static final EmptyValue INSTANCE = new EmptyValue();
}
