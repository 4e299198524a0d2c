package unnamed;

import java.util.Locale;
import java.util.function.UnaryOperator;

/**
 * A root finder of functions of field elements by bisection of the bracket, to a relative and an absolute accuracy
 * of the root or an accuracy of the function's value.
 */
public class ToleranceSettings<T extends Element4<T>> implements Ring<T> {

	private final T relativeAccuracy;
	private final T absoluteAccuracy;
	private final T functionValueAccuracy;

	/** @param maximalOrder the highest order of the method; bisection is of order one */
	public ToleranceSettings(final T relativeAccuracy, final T absoluteAccuracy, final T functionValueAccuracy,
			final int maximalOrder) {
		// maximalOrder is not kept; bisection never reads it.
		this.relativeAccuracy = relativeAccuracy;
		this.absoluteAccuracy = absoluteAccuracy;
		this.functionValueAccuracy = functionValueAccuracy;
	}

	public T solve(final int maxEval, final UnaryOperator<T> f, final T min, final T max)
			throws WriteException, BoundedDistribution {
		T a = min;
		T b = max;
		T fa = f.apply(a);
		T fb = f.apply(b);
		int evaluations = 2;
		// An exact zero at either end is returned before the sign check.
		if (fa.getReal() == 0) {
			return a;
		}
		if (fb.getReal() == 0) {
			return b;
		}
		// Same signs at both ends: no root is bracketed.
		if (fa.getReal() * fb.getReal() > 0) {
			throw new BoundedDistribution(min.getReal(), max.getReal(), fa.getReal(), fb.getReal());
		}
		while (true) {
			final T m = a.add(b).divide(2.0);
			// The tolerance grows with the midpoint. A relative accuracy of 1e-6 at m = 1000 gives
			// 1e-3, unless the absolute accuracy is larger.
			final double tolerance = Math.max(relativeAccuracy.getReal() * Math.abs(m.getReal()),
					absoluteAccuracy.getReal());
			// Compares the full bracket width with the tolerance, not the half width.
			if (b.subtract(a).abs().getReal() <= tolerance) {
				return m;
			}
			// The two end evaluations count toward maxEval.
			if (evaluations >= maxEval) {
				throw new WriteException(ExceptionFactory.format(Locale.US, ErrorKeys.MAX_ITERATIONS_EXCEEDED, maxEval));
			}
			final T fm = f.apply(m);
			evaluations++;
			if (fm.abs().getReal() <= functionValueAccuracy.getReal()) {
				return m;
			}
			// Keeps the half where the sign changes. fb is never read again, so only fa is
			// tracked.
			if (fm.getReal() * fa.getReal() > 0) {
				a = m;
				fa = fm;
			} else {
				b = m;
			}
		}
	}
}
