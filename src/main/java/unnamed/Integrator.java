package unnamed;

/** Takes the steps of an integration of a differential system. */
public interface Integrator {

	/** @return true when the integrator wants the steps handed to it */
	boolean isAccepting();

	void reset();

	/** Takes the last step; the interpolator is valid until the next call. */
	void integrate(Tunable interpolator, boolean isLast) throws IntegrationException;
}
