/*
 * Computes log gamma(x) as a Lanczos series added to a closed-form term.
 */
package unnamed;

/** The natural logarithm of the gamma function, by the Lanczos approximation. */
public final class LogGamma {

	private static final double G = 607.0 / 128.0;
	private static final double HALF_LOG_2_PI = 0.5 * Math.log(2.0 * Math.PI);
	private static final double[] LANCZOS = { 0.99999999999999709182, 57.156235665862923517,
			-59.597960355475491248, 14.136097974741747174, -0.49191381609762019978, .33994649984811888699e-4,
			.46523628927048575665e-4, -.98374475304879564677e-4, .15808870322491248884e-3,
			-.21026444172410488319e-3, .21743961811521264320e-3, -.16431810653676389022e-3,
			.84418223983852743293e-4, -.26190838401581408670e-4, .36899182659531622704e-5 };

	private LogGamma() {
	}

	/** @return log(gamma(x)) for x &gt; 0, else NaN */
	public static double compute(final double x) {
		if (Double.isNaN(x) || x <= 0.0) {
			return Double.NaN;
		}
		double sum = 0.0;
		// The series is summed from its last coefficient down to the second, each divided by x +
		// i; the first coefficient is added after the loop.
		for (int i = LANCZOS.length - 1; i > 0; --i) {
			sum += LANCZOS[i] / (x + i);
		}
		sum += LANCZOS[0];
		final double tmp = x + G + .5;
		// With tmp = x + G + 0.5, the result is (x + 0.5)·ln(tmp) − tmp + ½·ln(2π) + ln(sum / x).
		return (x + .5) * Math.log(tmp) - tmp + HALF_LOG_2_PI + Math.log(sum / x);
	}
}
