package unnamed;

/**
 * Represents a measurable value.
 */
public interface Measured {
    /**
     * Returns the value of this object as a {@code double}.
     *
     * @return the numeric value of this object.
     */
    double getValue();
}
