package unnamed;

/** A factorization of a matrix, such as the LU {@link Decomposition}. */
public interface Factorization {
}
