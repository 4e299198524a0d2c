package unnamed;

/**
 * Stepper whose step takes a position, state, derivatives and step size, and fills caller-supplied
 * output arrays.
 */
public interface OdeStepper extends Stepper {

	void step(Context22 context, double position, double[] inputPosition,
			  double[] inputDerivatives,
			  double stepSize, double[] outputPosition,
			  double[] outputDerivatives)
			throws IntegrationException, LocalizedException;
}
