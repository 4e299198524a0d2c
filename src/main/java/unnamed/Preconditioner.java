package unnamed;

/**
 * Turns the steepest descent direction at a point into a better scaled one.
 */
public interface Preconditioner {
	/**
	 * point is where the direction is taken, and r is the steepest descent direction there. The
	 * result is the rescaled direction.
	 */
	double[] precondition(double[] point, double[] r);
}
