package unnamed;

public class CubicStepper extends AbstractDoubleGrid {

    /** Serializable version identifier. */
    private static final long serialVersionUID = -6576285612589783992L;

    /**
     * Simple constructor.
     */
    public CubicStepper() {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param other Cubic instance.
     */
    public CubicStepper(final CubicStepper other) {
        super(other);
    }

    /** {@inheritDoc} */
    @Override
    public Tunable copy() {
        return new CubicStepper(this);
    }

    /**
     * Computes the interpolated state and derivatives from the stored step values.
     *
     * @param t position within the step
     * @param dt scale factor applied to the state increments
     */
    @Override
    public void computeInterpolatedState(final double t, final double dt) throws StepException {
        final double fourT = 4 * t;
        final double oneMinusT = 1 - t;
        final double oneMinus2T = 1 - 2 * t;
        final double dtOverSix = dt / 6;
        final double c0Coeff = dtOverSix * ((-fourT + 5) * t - 1);
        final double c1Coeff = dtOverSix * ((fourT - 2) * t - 2);
        final double c3Coeff = dtOverSix * ((-fourT - 1) * t - 1);
        final double d0Coeff = oneMinusT * oneMinus2T;
        final double d1Coeff = 2 * t * oneMinusT;
        final double d3Coeff = -t * oneMinus2T;
        int k = 0;
        while (k < interpolatedState.length) {
            final double y0 = values[0][k];
            final double y1 = values[1][k] + values[2][k];
            final double y3 = values[3][k];
            interpolatedState[k] = currentState[k] +
                        c0Coeff * y0 +
                        c1Coeff * y1 +
                        c3Coeff * y3;
            interpolatedDerivatives[k] = d0Coeff * y0 +
                        d1Coeff * y1 +
                        d3Coeff * y3;
            ++k;
        }
    }
}
