package unnamed;

/**
 * Base of the linear regressions y = X b + e: the sample (the design matrix X, one row a sample, and the
 * observed values y), its checks, and the residuals of the estimated b.
 */
public abstract class Estimator {

	/** The design matrix X. */
	protected Matrix coefficients;

	/** The observed values y. */
	protected Vector2 observations;

	protected void validateSample(final double[][] x, final double[] y) {
		if (x == null || y == null) {
			throw new NullArgumentException();
		}
		if (x.length != y.length) {
			// The message gets the number of observations first, then the number of rows of x.
			throw new DimensionException(ErrorKeys.DIMENSIONS_MISMATCH, y.length, x.length);
		}
		// There must be more samples than columns: 3 variables need at least 4 samples. x[0] is
		// read only after the empty check.
		if (x.length == 0 || x.length <= x[0].length) {
			throw new DimensionException(ErrorKeys.TOO_FEW_OBSERVATIONS, x.length, x.length == 0 ? 0 : x[0].length);
		}
	}

	protected void setMeasurement(final double[] y) {
		observations = new ArrayVector(y, true);
	}

	protected void setSourceVector(final double[][] x) {
		coefficients = MatrixUtils.createMatrixFromRows(x);
	}

	/** Checks that the covariance of the errors is square with a row for each sample. */
	protected void validateCovariance(final double[][] x, final double[][] covariance) {
		if (x.length != covariance.length) {
			throw new DimensionException(ErrorKeys.DIMENSIONS_MISMATCH, x.length, covariance.length);
		}
		// An empty covariance passes; otherwise the row count must equal the number of samples and
		// the column count.
		if (covariance.length > 0 && covariance.length != covariance[0].length) {
			throw new NonSquareMatrixException(covariance.length, covariance[0].length);
		}
	}

	/** @return y - X b for the estimated b */
	protected Vector2 getResidual() {
		// fitted is X times b and has one entry per sample, the same as the observations.
		final Vector2 fitted = coefficients.operate(getGain());
		final double[] r = new double[observations.getDimension()];
		for (int i = 0; i < r.length; i++) {
			r[i] = observations.getEntry(i) - fitted.getEntry(i);
		}
		return new ArrayVector(r);
	}

	/** @return the variance of the errors */
	public abstract double computeError();

	/** @return the covariance of the estimated b */
	public abstract Matrix getCovariance();

	/** @return the estimated b */
	public abstract Vector2 getGain();
}
