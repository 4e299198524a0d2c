package unnamed;

/** A continuous distribution with a number of degrees of freedom. */
public interface Distribution2 {

	/**
	 * Later probabilities are computed with the new degrees of freedom.
	 */
	void setDegreesOfFreedom(double degreesOfFreedom);

	/** @return P(X &lt;= x) */
	double cumulativeProbability(double x) throws MathException;
}
