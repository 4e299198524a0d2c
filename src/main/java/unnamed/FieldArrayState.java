/*
 * The step of a fixed-step integration over field elements, with one weight for the derivative.
 * The constructor and newInstance only pass their arguments on to FieldMatrix2, and interpolate
 * picks its combination by which half of the step theta falls in.
 */
package unnamed;

/** The step of Euler's method over field elements: the state moves on a line along the derivative at the start. */
public class FieldArrayState<T extends Element4<T>> extends FieldMatrix2<T> {

	public FieldArrayState(final TypedProvider<T> provider, final boolean forward, final T[][] yDotK,
			final OdeStateWithDerivative<T> globalPrevious, final OdeStateWithDerivative<T> globalCurrent, final OdeStateWithDerivative<T> softPrevious,
			final OdeStateWithDerivative<T> softCurrent, final Transformer<T> mapper) {
		super(provider, forward, yDotK, globalPrevious, globalCurrent, softPrevious, softCurrent, mapper);
	}

	/**
	 * The copy is a FieldArrayState again, so a step built through newInstance keeps this
	 * interpolation.
	 */
	@Override
	public FieldMatrix2<T> newInstance(final TypedProvider<T> provider, final boolean forward, final T[][] yDotK,
			final OdeStateWithDerivative<T> globalPrevious, final OdeStateWithDerivative<T> globalCurrent, final OdeStateWithDerivative<T> softPrevious,
			final OdeStateWithDerivative<T> softCurrent, final Transformer<T> mapper) {
		return new FieldArrayState<T>(provider, forward, yDotK, globalPrevious, globalCurrent, softPrevious, softCurrent,
				mapper);
	}

	@Override
	protected OdeStateWithDerivative<T> interpolate(final Transformer<T> mapper, final T time, final T theta, final T thetaH,
			final T oneMinusThetaH) {
		// The half is chosen by theta. At theta 0.3 the state is built from thetaH; at theta 0.8
		// it is built from oneMinusThetaH negated.
		final T[] state = theta.getValue() <= 0.5 ? multiply(thetaH) : multiplyAll(oneMinusThetaH.negate());
		// The derivative uses only the field's one, so it is the same at every time within the
		// step.
		return new OdeStateWithDerivative<T>(time, state, multiplyByIdentity(time.getField().getOne()));
	}
}
