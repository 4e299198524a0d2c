/*
 * Computes the state and derivative at a fraction theta of the last step from four stage
 * derivatives held in rows 0 to 3 of grid. It works forward from the previous state (values) or
 * backward from currentState, and writes into interpolatedState and interpolatedDerivatives. copy
 * clones the instance through the copy constructor.
 */
package unnamed;

/**
 * This class represents an interpolator over the last step during an ODE integration.
 */

public class DenseOutputInterpolator extends SerialMatrixBase {
    private static final long VERSION_ID = 20111120L;

    @Override
    public Tunable copy() {
        return new DenseOutputInterpolator(this);
    }

    public DenseOutputInterpolator(final DenseOutputInterpolator interpolator) {
        super(interpolator);
    }

    public DenseOutputInterpolator() {
    }

    @Override
    public void computeInterpolatedState(final double theta, final double oneMinusThetaH) {
        // The derivative weights sum to 1 for any theta: at theta 0 they are 1, 0, 0, 0, so the
        // derivative equals grid[0], and at theta 1 they are 0.25, -0.75, 0.75, 0.75.
        final double coeffDot3 = 0.75 * theta;
        final double coeffDot1 = coeffDot3 * (4.0 * theta - 5.0) + 1.0;
        final double coeffDot2 = coeffDot3 * (5.0 - 6.0 * theta);
        final double coeffDot4 = coeffDot3 * (2.0 * theta - 1.0);

        // The first half of the step is reached forward from the previous state when one is
        // stored; any other theta is reached backward from the current state.
        if (values != null && theta <= 0.5) {
            // interpolate forward from the previous state
            final double s = theta * stepSize / 8.0;
            final double fourTheta2 = 4.0 * theta * theta;
            final double coeff1 = s * (8.0 - 15.0 * theta + 2.0 * fourTheta2);
            final double coeff2 = 3.0 * s * (5.0 * theta - fourTheta2);
            final double coeff3 = 3.0 * s * theta;
            final double coeff4 = s * (-3.0 * theta + fourTheta2);
            for (int i = 0; i < interpolatedState.length; i++) {
                final double yDot1 = grid[0][i];
                final double yDot2 = grid[1][i];
                final double yDot3 = grid[2][i];
                final double yDot4 = grid[3][i];
                interpolatedState[i] = values[i] + coeff1 * yDot1 + coeff2 * yDot2 + coeff3 * yDot3 + coeff4 * yDot4;
                interpolatedDerivatives[i] = coeffDot1 * yDot1 + coeffDot2 * yDot2 + coeffDot3 * yDot3 + coeffDot4 * yDot4;
            }
        } else {
            // interpolate backward from the current state
            final double s = oneMinusThetaH / 8.0;
            final double fourTheta2 = 4.0 * theta * theta;
            final double coeff1 = s * (1.0 - 7.0 * theta + 2.0 * fourTheta2);
            final double coeff2 = 3.0 * s * (1.0 + theta - fourTheta2);
            final double coeff3 = 3.0 * s * (1.0 + theta);
            final double coeff4 = s * (1.0 + theta + fourTheta2);
            for (int i = 0; i < interpolatedState.length; i++) {
                final double yDot1 = grid[0][i];
                final double yDot2 = grid[1][i];
                final double yDot3 = grid[2][i];
                final double yDot4 = grid[3][i];
                interpolatedState[i] = currentState[i] - coeff1 * yDot1 - coeff2 * yDot2 - coeff3 * yDot3 - coeff4 * yDot4;
                interpolatedDerivatives[i] = coeffDot1 * yDot1 + coeffDot2 * yDot2 + coeffDot3 * yDot3 + coeffDot4 * yDot4;
            }
        }
    }
}
