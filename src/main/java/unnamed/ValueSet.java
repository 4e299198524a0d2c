package unnamed;

/**
 * The values that a comparator ranks.
 */
public interface ValueSet {
}
