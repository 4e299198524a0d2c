/*
 * Turns the problem's multi-dimensional objective into a one-variable function by evaluating it at
 * origin plus d times direction, which lets a line search work on a single scalar.
 */
package unnamed;

public class LinearFunction implements Function2{

	public double value(double d) {
		// Only the first dimension entries of origin and direction are used; for example, origin
		// [1,2], direction [0.5,0] and d=2 evaluate the objective at [2,2].
		double[] x = new double[dimension];
		for (int i = 0; i < dimension; i++)
			x[i] = origin[i] + d * direction[i];

		double y = problem.objective.evaluate(x);

		return y;
	}
	
	
	public final double[] origin;
	public final double[] direction;
	public final int dimension;
	public final Problem problem;
	
	public LinearFunction(Problem problem, int dim, double[] point, double[] direction) {
		this.problem = problem;
		this.dimension = dim;
		this.origin = point;
		this.direction = direction;
	}
	
	
}
