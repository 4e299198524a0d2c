package unnamed;

/**
 * Interpolates within a step of the midpoint rule: the state is a second degree polynomial of the time
 * whose slope runs from the first stage at the start of the step to the mirror of it about the second
 * stage at its end.
 */
public class HalfStepInterpolator extends AbstractDoubleGrid {

    /**
     * Simple constructor.
     */
    public HalfStepInterpolator() {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param other the interpolator to copy
     */
    public HalfStepInterpolator(final HalfStepInterpolator other) {
        super(other);
    }

    /** {@inheritDoc} */
    @Override
    public Tunable copy() {
        return new HalfStepInterpolator(this);
    }

    /**
     * Computes the interpolated state and derivatives back from the state at the end of the step.
     *
     * @param t position within the step
     * @param dt time from the interpolated point to the end of the step
     */
    @Override
    public void computeInterpolatedState(final double t, final double dt) throws StepException {
        // The derivative is linear in t: y1 at t = 0 and 2 y2 - y1 at t = 1, which is the mirror
        // of y1 about y2.
        final double d1Coeff = 1 - 2 * t;
        final double d2Coeff = 2 * t;
        final double c1Coeff = dt * t;
        // At the end of the step dt is 0, so the state equals currentState.
        final double c2Coeff = dt * (1 + t);
        for (int k = 0; k < interpolatedState.length; k++) {
            // values[0] and values[1] are the first and second stage derivatives.
            final double y1 = values[0][k];
            final double y2 = values[1][k];
            interpolatedState[k] = currentState[k] + c1Coeff * y1 - c2Coeff * y2;
            interpolatedDerivatives[k] = d1Coeff * y1 + d2Coeff * y2;
        }
    }
}
