package unnamed;

/**
 * The owner of a {@link ScaledComparator}.
 */
public interface Scaling {
}
