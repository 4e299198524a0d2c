/*
 * Passes the fixed 3/8-rule nodes, weights and tableau to `QuadratureBase`. The weights sum to 1,
 * and each tableau row sums to its node (1/3, 2/3, 1).
 */
package unnamed;

/**
 * Integrator using the 3/8 rule coefficients.
 */
public class NewtonCotes38Rule extends QuadratureBase
{
    private static final double[] nodes = new double[] { 1d / 3d, 2d / 3d, 1d };
    private static final double[] weights = new double[] { 1d / 8d, 3d / 8d, 3d / 8d, 1d / 8d };
    private static final double[][] tableau = new double[][] { { 1d / 3d }, { -1d / 3d, 1d }, { 1d, -1d, 1d } };

    public NewtonCotes38Rule(double phi)
    {
        super(NameDecoder.decode((Object) ""), nodes, tableau, weights, new DenseOutputInterpolator(), phi);
    }
}
