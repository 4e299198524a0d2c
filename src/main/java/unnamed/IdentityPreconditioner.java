package unnamed;

/**
 * Leaves the direction as it is.
 */
public class IdentityPreconditioner implements Preconditioner {
	public double[] precondition(double[] point, double[] r) {
		// Returns a copy, so the caller may change the result without touching r.
		return r.clone();
	}
}
