package unnamed;

/**
 * The state of one event ({@link Interpolant}) during an integration: the sign of its switching
 * function at the start of the step, and the event found within the step, located by a root
 * finder after a sign change between checks at most maxCheckInterval apart.
 */
public class SampleEntry {
	private final Interpolant interpolant;
	private final double maxCheckInterval;
	private final double convergence;
	private final int maxIterationCount;
	/**
	 * NaN until prepare or evaluate sets the start of a step.
	 */
	private double t0 = Double.NaN;
	private double g0;
	private boolean g0Positive = true;
	private boolean pendingEvent;
	private double pendingEventTime = Double.NaN;
	private double previousEventTime = Double.NaN;
	private boolean forward;
	private boolean increasing = true;
	private int nextAction = Interpolant.CONTINUE;

	public SampleEntry(final Interpolant interpolant, final double maxCheckInterval, final double convergence,
			final int maxIterationCount) {
		this.interpolant = interpolant;
		this.maxCheckInterval = maxCheckInterval;
		this.convergence = convergence;
		this.maxIterationCount = maxIterationCount;
	}

	public Interpolant getInterpolant() {
		return interpolant;
	}

	public double getMaxCheckInterval() {
		return maxCheckInterval;
	}

	public double getConvergence() {
		return convergence;
	}

	public int getMaxIterationCount() {
		return maxIterationCount;
	}

	/** Evaluates the switching function at the start of the first step. */
	public void prepare(final Tunable interpolator) throws SolverException {
		// The interpolator is moved to the start time so that the state read there belongs to it.
		t0 = interpolator.getWeight();
		interpolator.setValue(t0);
		g0 = g(t0, interpolator.getVector());
		g0Positive = g0 >= 0;
	}

	/** @return true when the event happens within the step, before its end: the step is to be cut at {@link #getScore()} */
	public boolean matches(final Tunable interpolator) throws SolverException, ConvergenceException {
		// The direction is fixed for each step; it decides which way the event counts as
		// increasing.
		forward = interpolator.isReady();
		final double t1 = interpolator.getValue();
		// The step was cut at the pending event, so an end within convergence of it must not find
		// the same event again.
		if (pendingEvent && Math.abs(t1 - pendingEventTime) <= convergence) {
			// the step was cut to end at this event: it is taken
			return false;
		}
		// Example: a step of 10 with maxCheckInterval 3 gives n = 4 checks, 2.5 apart; there is
		// always at least one.
		final int n = Math.max(1, (int) Math.ceil(Math.abs(t1 - t0) / maxCheckInterval));
		final double h = (t1 - t0) / n;
		double ta = t0;
		double ga = g0;
		for (int i = 0; i < n; ++i) {
			// Taken from t0 and not by adding h, so the last check lands on t1 up to rounding.
			final double tb = t0 + (i + 1) * h;
			interpolator.setValue(tb);
			final double gb = g(tb, interpolator.getVector());
			// Only a sign that differs from the start of the step is looked at.
			if (g0Positive ^ (gb >= 0)) {
				if ((ga >= 0) == (gb >= 0)) {
					// the sign changed where the last event left the function at zero
					g0Positive = gb >= 0;
				} else {
					increasing = gb >= ga;
					// The bracket is ordered, because ta exceeds tb when integrating backward.
					final double root = findRoot(interpolator, Math.min(ta, tb), Math.max(ta, tb));
					if (Math.abs(root - ta) <= convergence && Math.abs(root - previousEventTime) <= convergence) {
						// the event already handled at the start of the step
						g0Positive = gb >= 0;
					} else if (Double.isNaN(previousEventTime) || Math.abs(previousEventTime - root) > convergence) {
						pendingEventTime = root;
						pendingEvent = true;
						return true;
					}
				}
			}
			ta = tb;
			ga = gb;
		}
		// No event in this step: any earlier pending event is dropped.
		pendingEvent = false;
		pendingEventTime = Double.NaN;
		return false;
	}

	/** @return the time of the event found by {@link #matches}, or NaN */
	public double getScore() {
		return pendingEventTime;
	}

	/** The step was taken and ends at t with state y: calls the event's handler when the step ends at the event. */
	public void evaluate(final double t, final double[] y) throws SolverException {
		// The step just taken becomes the start of the next one.
		t0 = t;
		g0 = g(t, y);
		if (pendingEvent) {
			previousEventTime = t;
			// At an event g is about zero, so the sign after it is taken from the direction it
			// crossed.
			g0Positive = increasing;
			try {
				// The flag is true when g increases along the integration direction, and also when
				// it decreases while integrating backward.
				nextAction = interpolant.findIndex(t, y, !(increasing ^ forward));
			} catch (final MessageException2 e) {
				throw new SolverException(e);
			}
		} else {
			g0Positive = g0 >= 0;
			nextAction = Interpolant.CONTINUE;
		}
	}

	/** @return true when the integration stops at the event */
	public boolean isSuccess() {
		return nextAction == Interpolant.STOP;
	}

	/** @return true when the state or its derivatives changed at the event, after resetting the state if asked */
	public boolean accepts(final double t, final double[] y) throws SolverException {
		if (!pendingEvent) {
			return false;
		}
		// Only RESET_STATE lets the handler change y.
		if (nextAction == Interpolant.RESET_STATE) {
			try {
				interpolant.update(t, y);
			} catch (final MessageException2 e) {
				throw new SolverException(e);
			}
		}
		// The event is consumed, so the next step looks for a new one.
		pendingEvent = false;
		pendingEventTime = Double.NaN;
		return nextAction == Interpolant.RESET_STATE || nextAction == Interpolant.RESET_DERIVATIVES;
	}

	private double g(final double t, final double[] y) throws SolverException {
		try {
			return interpolant.value(t, y);
		} catch (final MessageException2 e) {
			throw new SolverException(e);
		}
	}

	private double findRoot(final Tunable interpolator, final double min, final double max)
			throws SolverException, ConvergenceException {
		try {
			// A new solver is made for each search, with convergence as its accuracy and at most
			// maxIterationCount evaluations.
			return new BrentSolver(convergence).solve(maxIterationCount, new UnivariateAdapter(this, interpolator), min, max);
		} catch (final ErrorWrapper e) {
			throw new SolverException(e.getWrapped());
		}
	}
}
