package unnamed;

/**
 * The base of the Adams multistep integrators over field elements: the tolerances and bounds of the step, its
 * growth and shrink, the start (classical Runge-Kutta steps give the first states, from which the Nordsieck vector
 * of the scaled higher derivatives is fitted) and the Nordsieck transformer, on the field integrator base (its
 * names for the state at the step's start, the step, the last step and the derivatives are given here as the
 * Adams integrators call them).
 */
public abstract class AdamsIntegratorBase<T extends Element4<T>> extends AbstractOptimizer2<T> {

	/**
	 * Keeps the proposed step a little below the one the error estimate allows, leaving a margin
	 * against rejection.
	 */
	private static final double SAFETY = 0.9;
	/**
	 * A single change never shrinks the step below a fifth of its size.
	 */
	private static final double MIN_REDUCTION = 0.2;

	private final int nSteps;
	private final double minStep;
	private final double maxStep;
	private final double exp;
	private final double maxGrowth;
	protected final double scalAbsoluteTolerance;
	protected final double scalRelativeTolerance;
	protected final double[] vecAbsoluteTolerance;
	protected final double[] vecRelativeTolerance;
	protected int mainSetDimension;
	/** The first scaled derivatives (the step times the derivatives) at the start of the step. */
	protected T[] scaled;
	/** The Nordsieck vector of the higher scaled derivatives. */
	protected ArrayFieldMatrix<T> nordsieck;
	private final FieldMatrixCache<T> transformer;

	protected AdamsIntegratorBase(final ElementField<T> field, final String name, final int nSteps, final int order,
			final double minStep, final double maxStep, final double[] vecAbsoluteTolerance,
			final double[] vecRelativeTolerance) {
		// The scalar tolerances given as 0 go unused because the vector ones are set. The clones
		// keep later changes to the caller's arrays out.
		this(field, name, nSteps, order, minStep, maxStep, 0, 0, vecAbsoluteTolerance.clone(),
				vecRelativeTolerance.clone());
	}

	protected AdamsIntegratorBase(final ElementField<T> field, final String name, final int nSteps, final int order,
			final double minStep, final double maxStep, final double absTolerance, final double relTolerance) {
		this(field, name, nSteps, order, minStep, maxStep, absTolerance, relTolerance, null, null);
	}

	private AdamsIntegratorBase(final ElementField<T> field, final String name, final int nSteps, final int order,
			final double minStep, final double maxStep, final double absTolerance, final double relTolerance,
			final double[] vecAbsoluteTolerance, final double[] vecRelativeTolerance) {
		super(field, name);
		// The Nordsieck start needs at least two steps.
		if (nSteps < 2) {
			throw new DimensionException(ErrorConstants.TOO_SMALL, nSteps, 2, true);
		}
		this.nSteps = nSteps;
		// Signs are dropped; the direction comes from the interval, in initializeStep and
		// filterStep.
		this.minStep = Math.abs(minStep);
		this.maxStep = Math.abs(maxStep);
		this.scalAbsoluteTolerance = absTolerance;
		this.scalRelativeTolerance = relTolerance;
		this.vecAbsoluteTolerance = vecAbsoluteTolerance;
		this.vecRelativeTolerance = vecRelativeTolerance;
		// exp is -1/order and maxGrowth is 2^(1/order). Order 4 gives a growth of at most about
		// 1.19 per step.
		this.exp = -1.0 / order;
		this.maxGrowth = Math.pow(2.0, -exp);
		this.transformer = FieldMatrixCache.getInstance(field, nSteps);
	}

	/** @return the state at the final time */
	public abstract OdeStateWithDerivative<T> integrate(ExpandableOde<T> equations, OdeState<T> initialState,
			T finalTime) throws DimensionException, SizeMismatchException, WriteException, BoundedDistribution;

	public ElementField<T> getField() {
		return getFactory();
	}

	protected OdeStateWithDerivative<T> getStepStart() {
		return getBest();
	}

	protected void setStepStart(final OdeStateWithDerivative<T> stepStart) {
		setBest(stepStart);
	}

	protected T getStepSize() {
		return getValue();
	}

	protected void setStepSize(final T stepSize) {
		setValue(stepSize);
	}

	protected boolean isLastStep() {
		return isConverged();
	}

	protected void setIsLastStep(final boolean lastStep) {
		setConverged(lastStep);
	}

	/** @return whether an event reset the state in the last step */
	protected boolean resetOccurred() {
		return isStopped();
	}

	/** Refuses an interval too short to integrate over. */
	protected void sanityChecks(final OdeState<T> initialState, final T finalTime) {
		checkImprovement(initialState, finalTime);
	}

	protected T[] computeDerivatives(final T t, final T[] y) throws WriteException {
		return evaluate(t, y);
	}

	/**
	 * Starts the integration: the state at its start with its derivatives, the step handlers told.
	 *
	 * @return a first step size, from the size of the state and its derivatives on the tolerance's scale
	 */
	protected T initializeStep(final ExpandableOde<T> equations, final T t0, final T[] y0, final T finalTime)
			throws WriteException {
		// Records the state's size before the integration starts.
		mainSetDimension = y0.length;
		final OdeStateWithDerivative<T> start = optimize(equations, t0, y0, finalTime);
		setStepStart(start);
		final T[] yDot = start.getDerivative();
		double yOnScale2 = 0;
		double yDotOnScale2 = 0;
		for (int j = 0; j < y0.length; j++) {
			// Each component is measured against its own tolerance, absolute plus relative times
			// |y|.
			final double scale = vecAbsoluteTolerance == null
					? scalAbsoluteTolerance + scalRelativeTolerance * Math.abs(y0[j].getReal())
					: vecAbsoluteTolerance[j] + vecRelativeTolerance[j] * Math.abs(y0[j].getReal());
			yOnScale2 += Math.pow(y0[j].getReal() / scale, 2);
			yDotOnScale2 += Math.pow(yDot[j].getReal() / scale, 2);
		}
		// A near-zero norm gives no usable ratio, so 1e-6 is used. Otherwise h = 0.01·sqrt(ratio):
		// a ratio of 10000 gives 1.
		double h = yOnScale2 < 1e-10 || yDotOnScale2 < 1e-10 ? 1e-6 : 0.01 * Math.sqrt(yOnScale2 / yDotOnScale2);
		h = Math.min(maxStep, Math.max(minStep, h));
		// The sign follows the direction from t0 to finalTime.
		return getField().getZero().add(finalTime.subtract(t0).getReal() > 0 ? h : -h);
	}

	/**
	 * Fits the Nordsieck vector at the start from the states after equal classical Runge-Kutta steps; the step is
	 * the current step, shortened so that the steps stay within the interval.
	 */
	protected void start(final ExpandableOde<T> equations, final OdeStateWithDerivative<T> start, final T finalTime)
			throws WriteException {
		// nSteps 4 gives 3 points and 5 gives 4. points - 1 steps are taken.
		final int points = (nSteps + 3) / 2;
		T h = getStepSize();
		final T span = finalTime.subtract(start.getTime());
		// Shortens h so the points - 1 steps fit within the span. A span of 1 with 3 points turns
		// h = 0.8 into 0.5. The ratio is positive in either direction.
		if (h.divide(span).getReal() * (points - 1) > 1) {
			h = span.divide(points - 1);
		}
		final T[] t = FieldArrays.buildArray(getField(), points);
		final T[][] y = FieldArrays.buildArray(getField(), points, 0);
		final T[][] yDot = FieldArrays.buildArray(getField(), points, 0);
		t[0] = start.getTime();
		y[0] = start.getState();
		yDot[0] = start.getDerivative();
		for (int i = 1; i < points; i++) {
			y[i] = rungeKuttaStep(t[i - 1], y[i - 1], yDot[i - 1], h);
			t[i] = t[i - 1].add(h);
			// Each new point's derivative serves both the next Runge-Kutta step and the fit.
			yDot[i] = computeDerivatives(t[i], y[i]);
		}
		// The possibly shortened step is stored before the scaled derivatives and the fit use it.
		setStepSize(h);
		scaled = FieldArrays.buildArray(getField(), yDot[0].length);
		for (int j = 0; j < scaled.length; j++) {
			scaled[j] = yDot[0][j].multiply(h);
		}
		nordsieck = transformer.combine(h, t, y, yDot);
	}

	private T[] rungeKuttaStep(final T t, final T[] y, final T[] k1, final T h) throws WriteException {
		final T half = h.multiply(0.5);
		// Classical fourth-order stages: the midpoint twice, then the end, weighted 1, 2, 2, 1
		// over 6.
		final T[] k2 = computeDerivatives(t.add(half), along(y, k1, half));
		final T[] k3 = computeDerivatives(t.add(half), along(y, k2, half));
		final T[] k4 = computeDerivatives(t.add(h), along(y, k3, h));
		// Cloning keeps the array's element type for the generic T, and every slot is then
		// replaced.
		final T[] next = y.clone();
		for (int j = 0; j < y.length; j++) {
			next[j] = y[j].add(h.divide(6).multiply(k1[j].add(k2[j].multiply(2)).add(k3[j].multiply(2)).add(k4[j])));
		}
		return next;
	}

	private T[] along(final T[] y, final T[] slope, final T h) {
		final T[] out = y.clone();
		for (int j = 0; j < y.length; j++) {
			out[j] = y[j].add(h.multiply(slope[j]));
		}
		return out;
	}

	/** @return the Nordsieck vector carried one step on, before its correction */
	protected ArrayFieldMatrix<T> updateHighOrderDerivativesPhase1(final ArrayFieldMatrix<T> highOrder) {
		return transformer.transform(highOrder);
	}

	/** Corrects the carried Nordsieck vector by the change of the first scaled derivatives over the step. */
	protected void updateHighOrderDerivativesPhase2(final T[] start, final T[] end, final ArrayFieldMatrix<T> highOrder) {
		transformer.applyScaling(start, end, highOrder);
	}

	/** @return the factor by which the step grows or shrinks for the normalized error */
	protected T computeStepGrowShrinkFactor(final T error) {
		// Example: with error 1 and order 4 the factor is 0.9; error 16 gives 0.45. The result is
		// clamped to [0.2, maxGrowth].
		final double factor = Math.min(maxGrowth, Math.max(MIN_REDUCTION, SAFETY * Math.pow(error.getReal(), exp)));
		return getField().getOne().multiply(factor);
	}

	/** @return the step kept within the bounds; a step below the least one is refused unless acceptSmall */
	protected T filterStep(final T h, final boolean forward, final boolean acceptSmall) {
		T filtered = h;
		if (h.abs().getReal() < minStep) {
			if (!acceptSmall) {
				throw new DimensionException(ErrorConstants.TOO_SMALL, h.abs().getReal(), minStep, true);
			}
			// An accepted small step is raised to minStep in the direction of integration.
			filtered = getField().getZero().add(forward ? minStep : -minStep);
		}
		// Clamped to maxStep in either direction.
		if (filtered.getReal() > maxStep) {
			filtered = getField().getZero().add(maxStep);
		} else if (filtered.getReal() < -maxStep) {
			filtered = getField().getZero().add(-maxStep);
		}
		return filtered;
	}

	/** Changes the step, the scaled derivatives and the Nordsieck vector with it. */
	protected void rescale(final T newStepSize) {
		// The ratio is taken against the old step, so setStepSize must come last.
		final T ratio = newStepSize.divide(getStepSize());
		for (int i = 0; i < scaled.length; ++i) {
			scaled[i] = scaled[i].multiply(ratio);
		}
		final T[][] data = nordsieck.getDataRef();
		T power = ratio;
		for (final T[] row : data) {
			// Row k, counted from 0, is scaled by ratio^(k+2), while the first derivatives get
			// ratio^1. With ratio 0.5, row 0 is scaled by 0.25 and row 1 by 0.125.
			power = power.multiply(ratio);
			for (int j = 0; j < row.length; ++j) {
				row[j] = row[j].multiply(power);
			}
		}
		setStepSize(newStepSize);
	}

	/**
	 * Hands the step to the events and the step handlers.
	 *
	 * @return the state at the end of the step, or where an event stopped or reset it
	 */
	protected OdeStateWithDerivative<T> acceptStep(final AdamsStepInterpolator<T> interpolator, final T finalTime)
			throws WriteException {
		return search(interpolator, finalTime);
	}
}
