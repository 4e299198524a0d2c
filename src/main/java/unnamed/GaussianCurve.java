package unnamed;

/**
 * The Gaussian curve norm * exp(-(x - mean)^2 / (2 sigma^2)) of the parameters (norm, mean, sigma), with its
 * gradient by the parameters.
 */
public class GaussianCurve {

	/** @return the value at x; the parameters are norm, mean and sigma */
	public double value(double x, double... p) {
		// p must hold at least three entries: norm, mean and sigma. At x = mean the value is norm.
		final double diff = x - p[1];
		// A sigma of zero or less throws before anything divides by it.
		final double sigma = check(p[2]);
		return p[0] * Math.exp(-diff * diff / (2 * sigma * sigma));
	}

	/** @return the derivatives of the value at x by norm, mean and sigma */
	public double[] values(double x, double... p) {
		final double norm = p[0];
		final double diff = x - p[1];
		final double sigma = check(p[2]);
		final double e = Math.exp(-diff * diff / (2 * sigma * sigma));
		final double dMean = norm * e * diff / (sigma * sigma);
		// The order is d/dnorm = e, then d/dmean, then d/dsigma = d/dmean * diff / sigma.
		return new double[] { e, dMean, dMean * diff / sigma };
	}

	private static double check(double sigma) {
		if (sigma <= 0) {
			throw new EvaluationException(ErrorConstants.NOT_POSITIVE_SCALE, sigma);
		}
		return sigma;
	}
}
