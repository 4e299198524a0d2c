package unnamed;

/** A system of first order differential equations y' = f(t, y). */
public interface OdeSystem {

	int getDimension();

	/**
	 * Writes f(t, y) into yDot; both arrays are expected to have getDimension() entries.
	 */
	void computeDerivatives(double t, double[] y, double[] yDot) throws ComputationException;
}
