package unnamed;

/**
 * A step of an integration over field elements, as handed to the step handlers: its start and end states and the
 * state at any time within it.
 */
public abstract class AbstractField<T extends Element4<T>> implements StepContext<T> {

	private final boolean forward;
	private final OdeStateWithDerivative<T> globalPrevious;
	private final OdeStateWithDerivative<T> globalCurrent;
	private final OdeStateWithDerivative<T> softPrevious;
	private final OdeStateWithDerivative<T> softCurrent;
	private final Transformer<T> mapper;

	/**
	 * The global pair spans the whole step and drives interpolation; the soft pair is the part
	 * handed out by getStart and getEnd.
	 */
	protected AbstractField(final boolean forward, final OdeStateWithDerivative<T> globalPrevious, final OdeStateWithDerivative<T> globalCurrent,
			final OdeStateWithDerivative<T> softPrevious, final OdeStateWithDerivative<T> softCurrent, final Transformer<T> mapper) {
		this.forward = forward;
		this.globalPrevious = globalPrevious;
		this.globalCurrent = globalCurrent;
		this.softPrevious = softPrevious;
		this.softCurrent = softCurrent;
		this.mapper = mapper;
	}

	/** @return a step of the same kind between other states */
	public abstract AbstractField<T> copyWith(boolean forward, OdeStateWithDerivative<T> globalPrevious, OdeStateWithDerivative<T> globalCurrent,
			OdeStateWithDerivative<T> softPrevious, OdeStateWithDerivative<T> softCurrent, Transformer<T> mapper);

	/** @return the state at the start of the whole step */
	public OdeStateWithDerivative<T> getOne() {
		return globalPrevious;
	}

	/** @return the state at the end of the whole step */
	public OdeStateWithDerivative<T> getZero() {
		return globalCurrent;
	}

	public OdeStateWithDerivative<T> getStart() {
		return softPrevious;
	}

	public OdeStateWithDerivative<T> getEnd() {
		return softCurrent;
	}

	public boolean isForward() {
		return forward;
	}

	/**
	 * Example: with the whole step from 2 to 4 and time 3, thetaH is 1, h is 2, theta is 0.5 and
	 * the time to the end is 1. The fraction is always taken over the global step, even after
	 * combine.
	 */
	public OdeStateWithDerivative<T> track(final T time) {
		final T t0 = globalPrevious.getTime();
		final T thetaH = time.subtract(t0);
		final T h = globalCurrent.getTime().subtract(t0);
		final T theta = thetaH.divide(h);
		return interpolate(mapper, time, theta, thetaH, h.subtract(thetaH));
	}

	/**
	 * @param theta the fraction of the step at the time
	 * @param thetaH the time from the start of the step
	 * @param oneMinusThetaH the time to the end of the step
	 * @return the state at the time
	 */
	protected abstract OdeStateWithDerivative<T> interpolate(Transformer<T> mapper, T time, T theta, T thetaH, T oneMinusThetaH);

	/** As {@link #isForward()}. */
	public boolean isMaximize() {
		return forward;
	}

	/** As {@link #track}. */
	public OdeStateWithDerivative<T> solve(final T time) {
		return track(time);
	}

	/** @return this step restricted to the part between the two states */
	public AbstractField<T> combine(final OdeStateWithDerivative<T> previous, final OdeStateWithDerivative<T> current) {
		// Only the soft bounds change; the global states and mapper stay, so interpolation still
		// uses the whole step.
		return copyWith(forward, globalPrevious, globalCurrent, previous, current, mapper);
	}
}
