package unnamed;

/**
 * A step of an integration over field elements, as handed to the step handlers: its start and end states and the
 * state at any time within it.
 */
public abstract class AbstractField<T extends Element4<T>> implements StepContext<T> {

	private final boolean forward;
	private final Operation<T> globalPrevious;
	private final Operation<T> globalCurrent;
	private final Operation<T> softPrevious;
	private final Operation<T> softCurrent;
	private final Transformer<T> mapper;

	protected AbstractField(final boolean forward, final Operation<T> globalPrevious, final Operation<T> globalCurrent,
			final Operation<T> softPrevious, final Operation<T> softCurrent, final Transformer<T> mapper) {
		this.forward = forward;
		this.globalPrevious = globalPrevious;
		this.globalCurrent = globalCurrent;
		this.softPrevious = softPrevious;
		this.softCurrent = softCurrent;
		this.mapper = mapper;
	}

	/** @return a step of the same kind between other states */
	public abstract AbstractField<T> copyWith(boolean forward, Operation<T> globalPrevious, Operation<T> globalCurrent,
			Operation<T> softPrevious, Operation<T> softCurrent, Transformer<T> mapper);

	/** @return the state at the start of the whole step */
	public Operation<T> getOne() {
		return globalPrevious;
	}

	/** @return the state at the end of the whole step */
	public Operation<T> getZero() {
		return globalCurrent;
	}

	public Tracker<T> getStart() {
		return softPrevious;
	}

	public Tracker<T> getEnd() {
		return softCurrent;
	}

	public boolean isForward() {
		return forward;
	}

	public Tracker<T> track(final T time) {
		final T t0 = globalPrevious.getState();
		final T thetaH = time.subtract(t0);
		final T h = globalCurrent.getState().subtract(t0);
		final T theta = thetaH.divide(h);
		return interpolate(mapper, time, theta, thetaH, h.subtract(thetaH));
	}

	/**
	 * @param theta the fraction of the step at the time
	 * @param thetaH the time from the start of the step
	 * @param oneMinusThetaH the time to the end of the step
	 * @return the state at the time
	 */
	protected abstract Operation<T> interpolate(Transformer<T> mapper, T time, T theta, T thetaH, T oneMinusThetaH);
}
