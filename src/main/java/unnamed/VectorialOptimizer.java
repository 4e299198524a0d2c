package unnamed;

/** An optimizer of a function with vector values, such as a least-squares fit. */
public interface VectorialOptimizer {
}
