/*
 * Fixed holder of a problem's coefficients, indices, dimension, bounds and initial point, read
 * through static accessors that take the instance. The constructor stores the arrays as given
 * without copying, so later changes the caller makes to them show through.
 */
package unnamed;

public class OptimizationData {
	private final double[][] coefficients;
	private final int[] indices;
	private final int dimension;
	private final double[] upperBounds;
	private final double[] lowerBounds;
	private final double[] initialPoint;

	public static double[] getInitialPoint(OptimizationData v) {
		return v.initialPoint;
	}

	public static double[] getLowerBounds(OptimizationData v) {
		return v.lowerBounds;
	}

	public static int[] getIndices(OptimizationData v) {
		return v.indices;
	}

	public static double[] getUpperBounds(OptimizationData v) {
		return v.upperBounds;
	}

	public static int getDimension(OptimizationData v) {
		return v.dimension;
	}

	/**
	 * locations becomes the lower bounds and values becomes the upper bounds.
	 */
	public OptimizationData(double[][] coefficients, int[] indices,
			int dimension, double[] locations, double[] values,
			double[] initialPoint) {
		this.coefficients = coefficients;
		this.indices = indices;
		this.dimension = dimension;
		this.lowerBounds = locations;
		this.upperBounds = values;
		this.initialPoint = initialPoint;
	}

	public static double[][] getCoefficients(OptimizationData v) {
		return v.coefficients;
	}
}
