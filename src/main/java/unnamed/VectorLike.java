package unnamed;

/**
 * Marks the settings a solver or optimizer takes as optional data.
 */
public interface VectorLike {
}
