package unnamed;

/**
 * The header that holds a {@link CoefficientTable}.
 */
public interface TableOwner {
}
