package unnamed;

/** Receives the state of an integration at fixed steps. */
public interface StepHandler {

	/**
	 * @param t the time of the step
	 * @param y the state at that time
	 * @param yDot its derivatives
	 * @param isLast true for the last step
	 */
	void handleStep(double t, double[] y, double[] yDot, boolean isLast) throws IntegrationException;
}
