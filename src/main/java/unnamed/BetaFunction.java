package unnamed;

/**
 * The beta function in the forms the distributions use.
 */
public final class BetaFunction {
	private BetaFunction() {
	}

	/** The regularized incomplete beta function I_x(a, b). */
	public static double regularized(double x, double a, double b) {
		try {
			return IncompleteBeta.compute(x, a, b);
		} catch (MathException e) {
			// Rethrown as MathException2 carrying x, a and b, with the original failure as cause.
			throw (MathException2) new MathException2(ErrorConstants.NUMBER_VALUE, x, a, b).initCause(e);
		}
	}

	/** The logarithm of B(a, b). */
	public static double logBeta(double a, double b) {
		// In logs, since B(a, b) = Γ(a)Γ(b)/Γ(a+b) overflows for large a and b; a = b = 1 gives 0.
		return LogGamma.compute(a) + LogGamma.compute(b) - LogGamma.compute(a + b);
	}
}
