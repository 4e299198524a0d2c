/*
 * Supplies QuadratureBase with the classic fourth-order Runge-Kutta tableau: stage times in start,
 * stage coefficients in nodes and final weights, together with a CubicStepper and the given
 * accuracy.
 */
package unnamed;

/**
 * Coefficients of a fourth-order Runge-Kutta scheme.
 *
 */
public class QuadratureKernel extends QuadratureBase {

    /**
     * Weights.
     */
    private static final double[] weights;

    /**
     * Nodes.
     */
    private static final double[][] nodes;

    /**
     * Times.
     */
    private static final double[] start = {
        0.5, 0.5, 1.0
    };

    static {

        // Each row sums to its start entry: 0.5, 0.5 and 1.0.
        nodes = new double[][]{
            {
                0.5
            },
            {
                0.0,
                0.5
            },
            {
                0.0,
                0.0,
                1.0
            }
        };

        // The weights sum to 1: 1/6 + 1/3 + 1/3 + 1/6.
        weights = new double[]{1.0 / 6.0, 1.0 / 3.0, 1.0 / 3.0, 1.0 / 6.0};
    }

    public QuadratureKernel(double accuracy) {
        super(TokenLiterals.get(""), start, nodes, weights, new CubicStepper(), accuracy);
    }

}
