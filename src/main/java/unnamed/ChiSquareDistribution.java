/*
 * Gives the cumulative probability of the chi-square distribution from one strictly positive
 * degrees-of-freedom value. The constructor and the setter share a single check, so no instance
 * can hold zero or a negative value. The probability comes from the regularized gamma function at
 * half the degrees of freedom and half the point.
 */
package unnamed;

import java.io.Serializable;

/** The chi-square distribution, a gamma distribution of shape df / 2 and scale 2. */
public class ChiSquareDistribution implements Distribution2, Serializable {

	private static final long serialVersionUID = 1L;

	private double degreesOfFreedom;

	public ChiSquareDistribution(final double degreesOfFreedom) {
		setDegreesOfFreedom(degreesOfFreedom);
	}

	public void setDegreesOfFreedom(final double degreesOfFreedom) {
		// Zero is rejected along with negatives, because a shape of df / 2 = 0 leaves the gamma
		// function undefined.
		if (degreesOfFreedom <= 0.0) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NOT_STRICTLY_POSITIVE, degreesOfFreedom);
		}
		this.degreesOfFreedom = degreesOfFreedom;
	}

	public double cumulativeProbability(final double x) {
		// No mass lies at or below zero, so the gamma function is never called with a non-positive
		// argument.
		if (x <= 0) {
			return 0.0;
		}
		// For df = 4 and x = 6 this asks for P(2, 3), with a tolerance of 1e-15 and an iteration
		// limit that is never reached in practice.
		return GammaFunctions.regularizedP(degreesOfFreedom / 2.0, x / 2.0, 1e-15, Integer.MAX_VALUE);
	}
}
