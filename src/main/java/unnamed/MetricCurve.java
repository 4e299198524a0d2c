package unnamed;

/**
 * An evaluation of a least-squares problem seen through a weight matrix ({@link DecoratedFunction}):
 * the Jacobian ({@link #getPoint()}) and the residuals ({@link #getDerivative()}) are the inner ones
 * multiplied by the weight; the cost ({@link #getStart()}), the RMS ({@link #getLength()}), the
 * covariances and the sigmas follow from them; the point ({@link #getSecondDerivative()}) is the inner one.
 */
public class MetricCurve implements ParametricCurve {
	private final ParametricCurve inner;
	private final Metric weight;

	public MetricCurve(ParametricCurve inner, Metric weight) {
		this.inner = inner;
		this.weight = weight;
	}

	public Metric getPoint() {
		return weight.multiply(inner.getPoint());
	}

	public Tile getDerivative() {
		return weight.multiplyTile(inner.getDerivative());
	}

	public Tile getSecondDerivative() {
		return inner.getSecondDerivative();
	}

	public double getStart() {
		// The cost is the norm of the weighted residuals, not its square.
		return getDerivative().getNorm();
	}

	public double getLength() {
		double cost = getStart();
		// sqrt(cost² / n): a cost of 6 over 4 residuals gives sqrt(36 / 4) = 3.
		return Math.sqrt(cost * cost / getDerivative().getDimension());
	}

	/** The covariances of the parameters, the inverse of JᵀJ; singular under the threshold. */
	public Metric evaluateAt(double threshold) {
		Metric j = getPoint();
		// Each call re-weights the Jacobian and inverts JᵀJ again.
		Matrix inverse = new Decomposition(j.transpose().multiply(j), threshold).createSolver().getInverse();
		return new DenseMatrix3(inverse.getData(), false);
	}

	/** The standard deviations of the parameters: the square roots of the covariances' diagonal. */
	public Tile derivativeAt(double threshold) {
		Metric c = evaluateAt(threshold);
		double[] sigma = new double[c.getColumnCount()];
		// There is one sigma per parameter. A negative diagonal entry gives NaN.
		for (int i = 0; i < sigma.length; i++) sigma[i] = Math.sqrt(c.getEntry(i, i));
		return new TileImpl(sigma, false);
	}
}
