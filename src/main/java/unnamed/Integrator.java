package unnamed;

/** Takes the steps of an integration of a differential system. */
public interface Integrator {

	void reset();

	/** Takes the last step; the interpolator is valid until the next call. */
	void integrate(Tunable interpolator, boolean isLast) throws IntegrationException;
}
