package unnamed;

/**
 * An event of an integration: a function of the time and state whose sign changes at the event,
 * and what the integration does when it happens.
 */
public interface Interpolant {

	/** {@link #findIndex}: the integration stops at the event. */
	int STOP = 0;

	/** {@link #findIndex}: the state was changed by {@link #update}; the integration goes on from there. */
	int RESET_STATE = 1;

	/** {@link #findIndex}: the derivatives are computed again; the integration goes on. */
	int RESET_DERIVATIVES = 2;

	/** {@link #findIndex}: the integration goes on. */
	int CONTINUE = 3;

	/** @return the switching function at time t and state y: its sign changes at the event */
	double value(double t, double[] y) throws MessageException2;

	/**
	 * Called at the event.
	 *
	 * @param increasing whether the switching function increases there, in the direction of the integration
	 * @return {@link #STOP}, {@link #RESET_STATE}, {@link #RESET_DERIVATIVES} or {@link #CONTINUE}
	 */
	int findIndex(double t, double[] y, boolean increasing) throws MessageException2;

	/** Changes the state y at time t, after {@link #findIndex} asked for it. */
	void update(double t, double[] y) throws MessageException2;
}
