package unnamed;

/**
 * 
 * Fixed-step integrator that reports every step to a step handler.
 *
 */
public class StepIntegrator implements Integrator {

  /** Time step. */
  private double stepSize;

  /** Current time. */
  private double time;

  /** Indicator for forward evolution. */
  private boolean forward;

  /** Current state. */
  private double[] savedState;

  /** Current state derivative. */
  private double[] savedDerivative;

  /** Step handler. */
  private final StepHandler integrand;

  /**
   * Build a new instance.
   * 
   * @param step time step
   * @param stepHandler the handler called for each step
   */
  public StepIntegrator(final double step, final StepHandler stepHandler) {
    stepSize = TrigMath.abs(step);
    integrand = stepHandler;
    reset();
  }

  /**
   * Integrate the evolutionEquation up to its current value.
   * 
   * @param evolutionEquation a trajectory and function at a given time for a time dependent problem
   * @param stayOn whether the current step is reported as the last one
   * @throws IntegrationException
   */
  public void integrate(final Tunable evolutionEquation, final boolean stayOn) throws IntegrationException {

    // initialize the step
    if (savedState == null) {
      time = evolutionEquation.getWeight();
      evolutionEquation.setValue(time);
      savedState = evolutionEquation.getVector().clone();
      savedDerivative = evolutionEquation.getArray().clone();
      forward = evolutionEquation.getValue() >= time;
      if (!forward) {
        stepSize = -stepSize;
      }
    }

    // integrate up to the end value
    double target = time + stepSize;
    while (forward ^ (target > evolutionEquation.getValue())) {

      integrand.handleStep(time, savedState, savedDerivative, false);

      // prepare next step
      time = target;
      evolutionEquation.setValue(time);
      System.arraycopy(evolutionEquation.getVector(), 0, savedState, 0, savedState.length);
      System.arraycopy(evolutionEquation.getArray(), 0, savedDerivative, 0, savedDerivative.length);
      target += stepSize;

    }
    if (stayOn) {
      integrand.handleStep(time, savedState, savedDerivative, true);
    }
  }

  /**
   * Reset internal state.
   */
  public void reset() {
    time = Double.NaN;
    savedState = null;
    savedDerivative = null;
    forward = true;
  }

  /** {@inheritDoc} */
  public boolean isAccepting() {
    return true;
  }
}
