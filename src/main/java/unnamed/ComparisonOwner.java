package unnamed;

/**
 * The owner of a {@link DirectionalComparator}.
 */
public interface ComparisonOwner {
}
