package unnamed;

/**
 * A value that a {@link Converter4} converts.
 */
public interface Quantity {
}
