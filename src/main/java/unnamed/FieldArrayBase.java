package unnamed;

/**
 * A Runge-Kutta integrator over field elements with a fixed step: its Butcher tableau ({@link #getMatrix()},
 * {@link #toArrayWithFirst()}, {@link #toArray()}) gives the stages of each step, and its step
 * ({@link #create}) the states within the step. The steps go to the events and the step handlers of the field
 * integrator base.
 */
public abstract class FieldArrayBase<T extends Element4<T>> extends AbstractOptimizer2<T> {

	private final TypedProvider<T> provider;
	private final T step;

	protected FieldArrayBase(final TypedProvider<T> provider, final String name, final T step) {
		super(provider, name);
		this.provider = provider;
		this.step = step;
	}

	public TypedProvider<T> getProvider() {
		return provider;
	}

	/** @return the coefficients of the stages (a) */
	public abstract T[][] getMatrix();

	/** @return the times of the stages after the first, as fractions of the step (c) */
	public abstract T[] toArray();

	/** @return the weights of the stages (b) */
	public abstract T[] toArrayWithFirst();

	/** @return the step between the two states, with the derivatives of the stages */
	public abstract FieldMatrix2<T> create(boolean forward, T[][] yDotK, OdeStateWithDerivative<T> globalPrevious,
			OdeStateWithDerivative<T> globalCurrent, Transformer<T> mapper);

	/**
	 * Integrates the equations from the start to the end time.
	 *
	 * @return the state at the end time
	 */
	public OdeStateWithDerivative<T> integrate(final ArrayOps<T> equations, final T t0, final T[] y0, final T tEnd)
			throws WriteException {
		checkImprovement(new OdeState<T>(t0, y0), tEnd);
		// The Butcher tableau: a[k - 1] holds stage k's coefficients, c[k - 1] its time fraction,
		// and b one weight per stage, so b.length is the stage count.
		final T[][] a = getMatrix();
		final T[] b = toArrayWithFirst();
		final T[] c = toArray();
		final ExpandableOde<T> ode = new ExpandableOde<T>(equations);
		OdeStateWithDerivative<T> start = optimize(ode, t0, y0, tEnd);
		// The direction comes from the sign of tEnd - t0; a zero span counts as backward.
		final boolean forward = tEnd.subtract(t0).getValue() > 0;
		setConverged(false);
		// The loop ends only when isConverged turns true, which nothing in this loop sets itself;
		// the step's hand-off must.
		while (!isConverged()) {
			final T t = start.getTime();
			// Negated going backward, so h always points toward tEnd.
			T h = forward ? step : step.negate();
			final T next = t.add(h);
			// A step that would reach or pass tEnd is cut to end exactly there: t = 0.9, step 0.25
			// and tEnd 1.0 give h = 0.1.
			if (forward ? next.subtract(tEnd).getValue() >= 0 : next.subtract(tEnd).getValue() <= 0) {
				h = tEnd.subtract(t);
			}
			final T[] y = start.getState();
			final T[][] yDotK = ArrayUtils.buildMatrix(provider, b.length, -1);
			// The start state's derivative is stage 0, so the first stage costs no evaluation.
			yDotK[0] = start.getDerivative();
			for (int k = 1; k < b.length; k++) {
				final T[] yTmp = y.clone();
				for (int j = 0; j < y.length; j++) {
					T sum = yDotK[0][j].multiply(a[k - 1][0]);
					for (int l = 1; l < k; l++) {
						sum = sum.add(yDotK[l][j].multiply(a[k - 1][l]));
					}
					// Stage k is evaluated at y + h * sum over l < k of a[k - 1][l] * yDotK[l].
					yTmp[j] = y[j].add(h.multiply(sum));
				}
				yDotK[k] = evaluate(t.add(h.multiply(c[k - 1])), yTmp);
			}
			final T[] yEnd = y.clone();
			for (int j = 0; j < y.length; j++) {
				T sum = yDotK[0][j].multiply(b[0]);
				for (int l = 1; l < b.length; l++) {
					sum = sum.add(yDotK[l][j].multiply(b[l]));
				}
				// The new state is y + h * sum over all stages of b[l] * yDotK[l].
				yEnd[j] = y[j].add(h.multiply(sum));
			}
			final T tNew = t.add(h);
			// The end's derivative is computed here and serves as stage 0 of the next step.
			final OdeStateWithDerivative<T> end = new OdeStateWithDerivative<T>(tNew, yEnd, evaluate(tNew, yEnd));
			start = search(create(forward, yDotK, start, end, ode.getMapper()), tEnd);
		}
		return start;
	}
}
