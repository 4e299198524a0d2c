/*
 * Directional derivative along a line: for step h it evaluates the model gradient at point +
 * h·direction and returns its dot product with direction.
 */
package unnamed;

public class LinearProjection implements Copyable {

	public final GradientModel model;
	private final double[] direction;

	public double value(final double h) throws EvaluationException2 {
		// Cloned so the model's stored point stays unchanged.
		double[] point = model.point.clone();
		for (int i = 0; i < point.length; i++) {
			point[i] += h * direction[i];
		}
		double[] eval = model.gradient(point);
		double dot = 0;
		for (int i = 0; i < eval.length; i++) {
			dot += eval[i] * direction[i];
		}
		return dot;
	}

	public LinearProjection(final GradientModel m, final double[] d) {
		this.model = m;
		this.direction = d;
	}
}
