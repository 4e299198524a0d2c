package unnamed;

/**
 * The weights a {@link WeightedDensity} gives to values.
 */
public interface WeightedValues {
}
