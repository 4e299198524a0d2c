/*
 * Computes states inside one Adams step from stored step data instead of integrating again. The
 * state at a time is the reference state, plus the scaled first-order term times the normalized
 * offset, plus each Nordsieck row times a higher power of that offset. The constructor keeps its
 * own arrays for the scaled values and the matrix rows. copyWith rebuilds the same step data
 * around new bounds, and interpolate hands everything to the static taylor.
 */
package unnamed;

/**
 * A step of an Adams integration over field elements: the states within it follow the Taylor expansion of the
 * Nordsieck vector about its reference state.
 */
public class AdamsStepInterpolator<T extends Element4<T>> extends AbstractField<T> {

	private final T stepSize;
	private final OdeStateWithDerivative<T> reference;
	private final T[] scaled;
	private final ArrayFieldMatrix<T> nordsieck;

	public AdamsStepInterpolator(final T stepSize, final OdeStateWithDerivative<T> reference, final T[] scaled,
			final ArrayFieldMatrix<T> nordsieck, final boolean forward, final OdeStateWithDerivative<T> globalPrevious,
			final OdeStateWithDerivative<T> globalCurrent, final Transformer<T> mapper) {
		// The soft bounds given to the superclass are the global previous and current states.
		super(forward, globalPrevious, globalCurrent, globalPrevious, globalCurrent, mapper);
		this.stepSize = stepSize;
		this.reference = reference;
		this.scaled = scaled.clone();
		// getData builds fresh row arrays, so wrapping them without a second copy still leaves
		// this interpolator with arrays of its own.
		this.nordsieck = new ArrayFieldMatrix<T>(nordsieck.getData(), false);
	}

	@Override
	public AbstractField<T> copyWith(final boolean forward, final OdeStateWithDerivative<T> globalPrevious,
			final OdeStateWithDerivative<T> globalCurrent, final OdeStateWithDerivative<T> softPrevious, final OdeStateWithDerivative<T> softCurrent,
			final Transformer<T> mapper) {
		return new AdamsStepInterpolator<T>(stepSize, reference, scaled, nordsieck, forward, globalPrevious,
				globalCurrent, mapper);
	}

	@Override
	protected OdeStateWithDerivative<T> interpolate(final Transformer<T> mapper, final T time, final T theta, final T thetaH,
			final T oneMinusThetaH) {
		return taylor(reference, time, stepSize, scaled, nordsieck);
	}

	/**
	 * @return the state at the time from the Taylor expansion about the reference state, whose first scaled
	 *         derivatives are scaled and whose higher ones the Nordsieck vector
	 */
	public static <T extends Element4<T>> OdeStateWithDerivative<T> taylor(final OdeStateWithDerivative<T> reference,
			final T time, final T stepSize, final T[] scaled, final ArrayFieldMatrix<T> nordsieck) {
		final T x = time.subtract(reference.getTime());
		// Offset from the reference time in step units: a time 0.5 after the reference with step 2
		// gives 0.25.
		final T normalized = x.divide(stepSize);
		final ElementField<T> field = time.getField();
		final T[] variation = FieldArrays.buildArray(field, scaled.length);
		final T[] derivatives = FieldArrays.buildArray(field, scaled.length);
		final T[][] data = nordsieck.getDataRef();
		for (int i = data.length - 1; i >= 0; --i) {
			// Row i holds the coefficients of power i + 2, so row 0 is the quadratic term; the
			// inner loop multiplies normalized into itself order - 1 times.
			final int order = i + 2;
			T power = normalized;
			for (int k = 1; k < order; k++) {
				power = power.multiply(normalized);
			}
			for (int j = 0; j < data[i].length; ++j) {
				final T d = data[i][j].multiply(power);
				variation[j] = variation[j].add(d);
				derivatives[j] = derivatives[j].add(d.multiply(order));
			}
		}
		final T[] state = reference.getState();
		for (int j = 0; j < variation.length; ++j) {
			variation[j] = variation[j].add(scaled[j].multiply(normalized));
			state[j] = state[j].add(variation[j]);
			// Dividing by x turns each term order*c*theta^order into the time derivative
			// order*c*theta^(order-1)/h; with one row c, scaled s, theta = 0.5 and h = 1 this
			// gives c + s.
			derivatives[j] = derivatives[j].add(scaled[j].multiply(normalized)).divide(x);
		}
		return new OdeStateWithDerivative<T>(time, state, derivatives);
	}
}
