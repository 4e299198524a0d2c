/*
 * Configures the base quadrature with one stage at 0.5, a single table coefficient of 0.5, weights
 * 0 and 1, and a HalfStepInterpolator.
 */
package unnamed;

public class HalfStepKernel extends QuadratureBase {

    public HalfStepKernel(double step) {
        super(LayoutMessages.message(""), HALF, table, weights, new HalfStepInterpolator(), step);
    }

    private static final double[] HALF = { 0.5D };

    private static final double[] weights;

    private static final double[][] table;

    static {
        table = new double[][] { new double[] { 0.5D } };
        weights = new double[] { 0.0D, 1.0D };
    }
}
