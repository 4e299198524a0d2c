/*
 * Pads sorted samples with window points taken from the opposite end and shifted one step outward,
 * smooths the padded data with the base Smoother, and wraps the result in a ComposedFunction with
 * the first x.
 */
package unnamed;

public class WindowedSmoother implements Smoother {
	public static final int DEFAULT_WINDOW = 5;
	private final Smoother base;
	private final double step;
	private final int window;

	public static double getStep(WindowedSmoother smoother) {
		return smoother.step;
	}

	public WindowedSmoother(Smoother base, double step) {
		this(base, step, DEFAULT_WINDOW);
	}

	public WindowedSmoother(Smoother base, double step, int window) {
		this.base = base;
		this.step = step;
		this.window = window;
	}

	@Override
	public Function2 smooth(double[] dx, double[] dy) throws DimensionException,
		InterpolationException {
		// At least window samples are needed so both end copies exist.
		if (dx.length < window)
			throw new DimensionException(dx.length, window, true);
		ArrayUtils.requireSorted(dx);

		double baseOffset = dx[0];
		double[] range1 = new double[dx.length + 2 * window];
		double[] range2 = new double[dx.length + 2 * window];
		for (int i = 0; i < dx.length; i++) {
			range1[i + window] = NullCheck.adjust(dx[i], this.step, baseOffset);
			range2[i + window] = dy[i];
		}

		// E.g. 7 samples, window 5: slots 0 to 4 take samples 2 to 6 shifted by -step, slots 12 to
		// 16 take samples 0 to 4 shifted by +step.
		for (int i = 0; i < window; i++) {
			int u = (dx.length - window) + i;
			range1[i] = NullCheck.adjust(dx[u], this
				.step, baseOffset) -
				this.step;
			range2[i] = dy[u];

			int u2 = range1.length - window + i;
			range1[u2] = NullCheck.adjust(dx[i], this.step, baseOffset) +
				this.step;
			range2[u2] = dy[i];
		}

		ArrayUtils.requireCompatible(range1, new double[][]{});
		Function2 out = base.smooth(range1, range2);
		return new ComposedFunction(this, out, baseOffset);
	}
}
