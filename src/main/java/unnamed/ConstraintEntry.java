package unnamed;

/**
 * The state of one event ({@link ConstraintFunction}) during an integration over field elements: the sign of its
 * switching function at the start of the step, and the event found within the step, located by a root finder after
 * a sign change between checks at most maxCheckInterval apart.
 */
public class ConstraintEntry<T extends Element4<T>> {

	private final ConstraintFunction<T> function;
	private final double maxCheckInterval;
	private final T convergence;
	private final int maxIterationCount;
	private final Ring<T> solver;
	private T t0;
	private T g0;
	private boolean g0Positive = true;
	private boolean pendingEvent;
	private T pendingEventTime;
	private T previousEventTime;
	private boolean forward;
	private boolean increasing = true;
	private int nextAction = Interpolant.CONTINUE;

	public ConstraintEntry(final ConstraintFunction<T> function, final double maxCheckInterval, final T convergence,
			final int maxIterationCount, final Ring<T> solver) {
		this.function = function;
		this.maxCheckInterval = maxCheckInterval;
		// Kept as an absolute value, so the tolerance comparisons below hold for a negative
		// argument too.
		this.convergence = convergence.abs();
		this.maxIterationCount = maxIterationCount;
		this.solver = solver;
	}

	public ConstraintFunction<T> getFunction() {
		return function;
	}

	/** @return the time of the event found in the step */
	public T getBoundary() {
		return pendingEventTime;
	}

	/** Takes the sign of the switching function at the start of the first step. */
	public void prepare(final AbstractField<T> step) {
		final OdeStateWithDerivative<T> start = step.getStart();
		t0 = start.getTime();
		g0 = function.value(start);
		if (g0.getReal() == 0) {
			// the start is on the event: the sign a little way in counts
			g0 = function.value(step.track(t0.add(0.5 * convergence.getReal() * (step.isForward() ? 1 : -1))));
		}
		g0Positive = g0.getReal() >= 0;
	}

	/** @return whether the switching function changes sign in the step; the event's time is then located */
	public boolean isViolated(final AbstractField<T> step) throws WriteException, BoundedDistribution {
		forward = step.isForward();
		final T t1 = step.getEnd().getTime();
		final T dt = t1.subtract(t0);
		// A step shorter than the tolerance is not checked, because no event in it could be told
		// apart from its start.
		if (dt.abs().getReal() < convergence.getReal()) {
			return false;
		}
		// There is at least one subinterval, each at most maxCheckInterval long. A step of 2.5
		// with an interval of 1 gives n = 3 and h = 0.833.
		final int n = Math.max(1, (int) Math.ceil(dt.abs().getReal() / maxCheckInterval));
		final T h = dt.divide(n);
		T ta = t0;
		T ga = g0;
		for (int i = 0; i < n; i++) {
			// The last check uses t1 itself, so rounding in t0 + n*h cannot leave the end of the
			// step unchecked.
			final T tb = i == n - 1 ? t1 : t0.add(h.multiply(i + 1));
			final T gb = function.value(step.track(tb));
			// Only a sign differing from the start's counts. A subinterval whose ends share the
			// start's sign is passed over, even if g crosses zero twice inside it.
			if (g0Positive ^ gb.getReal() >= 0) {
				increasing = gb.subtract(ga).getReal() >= 0;
				final T root = solver.solve(maxIterationCount, t -> function.value(step.track(t)), ta, tb);
				// A root within tolerance of the last handled event is that same event again, so
				// the search goes on past it.
				if (previousEventTime == null
						|| root.subtract(previousEventTime).abs().getReal() > convergence.getReal()) {
					pendingEventTime = root;
					pendingEvent = true;
					return true;
				}
			}
			ta = tb;
			ga = gb;
		}
		// No event in the step: clear any pending one, so update and findViolation do nothing.
		pendingEvent = false;
		pendingEventTime = null;
		return false;
	}

	/** Moves the start of the next step to the state; at the event, asks the event what to do. */
	public void update(final OdeStateWithDerivative<T> state) {
		t0 = state.getTime();
		g0 = function.value(state);
		if (pendingEvent && pendingEventTime.subtract(t0).abs().getReal() <= convergence.getReal()) {
			previousEventTime = t0;
			// After the event the sign comes from the crossing direction, not from g0, which sits
			// near zero and may have either sign.
			g0Positive = increasing;
			// Passes true when g rises in the direction of the integration: increasing going
			// forward, or decreasing going backward.
			nextAction = function.findIndex(state, !(increasing ^ forward));
		} else {
			g0Positive = g0.getReal() >= 0;
			nextAction = Interpolant.CONTINUE;
		}
	}

	/** @return whether the integration stops at the event */
	public boolean isActive() {
		return nextAction == Interpolant.STOP;
	}

	/** @return the state to go on from after the event at the state, or null when it changes nothing */
	public OdeState<T> findViolation(final OdeStateWithDerivative<T> state) {
		if (!(pendingEvent && pendingEventTime.subtract(state.getTime()).abs().getReal() <= convergence.getReal())) {
			return null;
		}
		final OdeState<T> next = nextAction == Interpolant.RESET_STATE ? function.update(state)
				: nextAction == Interpolant.RESET_DERIVATIVES ? state : null;
		// The event is consumed whatever the action, so it is handled only once.
		pendingEvent = false;
		pendingEventTime = null;
		return next;
	}
}
