package unnamed;

/** The integrator that starts a multistep model: its handlers see the state's derivatives at each step. */
public interface ModelSolver {

	/** Forgets what the last integration chose, so that the next one starts afresh. */
	void reset();

	void clearHandlers();

	void addHandler(ModelBinding handler);

	/**
	 * Integrates from t0, where the state is y0, to t, or until a handler stops it with a {@link StepException}.
	 *
	 * @param y receives the state at the end (may be y0)
	 * @return the time of the end
	 */
	double integrate(OdeSystem equations, double t0, double[] y0, double t, double[] y)
			throws StepException, LocalizedException;
}
