package unnamed;

/**
 * The Gaussian a + b exp(-(x - c)^2 / (2 d^2)) of four parameters (baseline a, height b, mean c,
 * deviation d), with its gradient in the parameters, as {@link Collections2} fits it.
 */
public class FitFunction {

	public double value(double x, double[] p) {
		double t = (x - p[2]) / p[3];
		return p[0] + p[1] * Math.exp(-t * t / 2);
	}

	public double[] gradient(double x, double[] p) {
		double t = (x - p[2]) / p[3];
		double e = Math.exp(-t * t / 2);
		double be = p[1] * e;
		// The partials by a, b, c, d are 1, e, b·e·t/d and b·e·t²/d, with t = (x - c)/d.
		return new double[] { 1, e, be * t / p[3], be * t * t / p[3] };
	}
}
