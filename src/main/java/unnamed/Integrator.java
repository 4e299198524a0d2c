package unnamed;

/** Takes the steps of an integration of a differential system. */
public interface Integrator {

	/** @return true when the integrator wants the steps handed to it */
	boolean isAccepting();

	void reset();
}
