package unnamed;

/** Decides whether an iterative search has converged, from its last two points. */
public interface ConvergenceChecker<P> {

	/**
	 * iteration is the count of steps so far; previous and current are consecutive points.
	 */
	boolean converged(int iteration, P previous, P current);
}
