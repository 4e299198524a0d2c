/*
 * Represents a bicubic polynomial on the unit square as a 4x4 coefficient matrix. The constructor
 * copies a flat array row by row into that matrix. `evaluate` builds the power vectors (1, u, u²,
 * u³) and (1, v, v², v³) and sums c[i][j]·u^i·v^j through `bilinearForm`. When asked, the
 * constructor also precomputes exponent-scaled matrices for the first and second partials and
 * wraps each in a surface function holding this patch; otherwise every partial getter returns
 * null. `evaluateWith` lets other code run the same double sum with any coefficient matrix.
 */
package unnamed;

/**
 * Bicubic patch function defined by a 4x4 coefficient matrix. The coefficients supplied to the constructor follow
 * the convention: coefficient[4*i + j] is the coefficient for x,y raised to power (i,j).
 */
public class BicubicPatch implements SurfaceFunction
{
    private final double[][] coefficients;
    private final SurfaceFunction partialUBasis;
    private final SurfaceFunction partialVBasis, partialVVBasis, partialUUBasis, partialUVBasis; // derivative of the patch
                                                                                                 // in u and v directions
                                                                                                 // (and in UV space)
    private static final short SIZE = 4;

    public BicubicPatch(double[] coefficients)
    {
        this(coefficients, false);
    }

    public BicubicPatch(double[] coefficients, boolean partialDerivative)
    {
        // Needs at least 16 input values: entry 4*i + j becomes row i (power of u) and column j
        // (power of v). For example, input index 6 is the u·v² coefficient. Values past index 15
        // are ignored.
        this.coefficients = new double[SIZE][SIZE];
        for (int i = 0; i < SIZE; i++)
            for (int j = 0; j < SIZE; j++)
                this.coefficients[i][j] = coefficients[SIZE * i + j];
        if (partialDerivative)
        {
            // calculate derivative matrices for cheap evaluation later
            double[][] dedu = new double[SIZE][SIZE];
            double[][] dedv = new double[SIZE][SIZE];
            double[][] deduu = new double[SIZE][SIZE];
            double[][] dedvv = new double[SIZE][SIZE];
            double[][] dedu_dv = new double[SIZE][SIZE];
            for (int i = 0; i < SIZE; i++)
            {
                for (int j = 0; j < SIZE; j++)
                {
                    // Each entry is multiplied by its exponent but keeps its original (i, j)
                    // position rather than being shifted down a power. For example, c[3][2] = 5
                    // gives dedu 15 and dedv 10.
                    dedu[i][j] = i * this.coefficients[i][j];
                    dedv[i][j] = j * this.coefficients[i][j];
                    deduu[i][j] = (i - 1) * dedu[i][j];
                    dedvv[i][j] = (j - 1) * dedv[i][j];
                    dedu_dv[i][j] = j * dedu[i][j];
                }
            }
            this.partialUBasis = new TensorSurfaceFunction(this, dedu);
            this.partialVBasis = new PartialVBasis(this, dedv);
            this.partialUUBasis = new CubicInterpolator(this, deduu);
            this.partialVVBasis = new PartialWBasis(this, dedvv);
            this.partialUVBasis = new PartialUVBasis(this, dedu_dv);
        }
        else
        {
            // Without precomputation all five partial fields stay null, so callers of the getters
            // must allow for a null result.
            this.partialUBasis = null;
            this.partialVBasis = null;
            this.partialUUBasis = null;
            this.partialVVBasis = null;
            this.partialUVBasis = null;
        }
    }

    /**
     * Evaluates the bilinear form of the given patch with the given power vectors and coefficients.
     */
    public static double evaluateWith(final BicubicPatch bp, final double[] pu, final double[] pv,
            final double[][] coefficients)
    {
        // `pu` and `pv` must each hold at least four entries, since `bilinearForm` reads indices 0
        // to 3.
        return bp.bilinearForm(pu, pv, coefficients);
    }

    public SurfaceFunction getPartialU()
    {
        return partialUBasis;
    }

    public SurfaceFunction getPartialUV()
    {
        return partialUVBasis;
    }

    public SurfaceFunction getPartialV()
    {
        return partialVBasis;
    }

    public SurfaceFunction getPartialUU()
    {
        return partialUUBasis;
    }

    public SurfaceFunction getPartialVV()
    {
        return partialVVBasis;
    }

    /**
     * this function serves the calculation of positions or derivatives
     */
    private double bilinearForm(final double[] pu, final double[] pv, final double[][] coefficients)
    {
        // Sums over all 16 terms. For example, with only c[1][1] = 2, u = 0.5 and v = 1, the
        // result is 2·0.5·1 = 1.
        double point = 0;
        for (int i = 0; i < SIZE; i++)
            for (int j = 0; j < SIZE; j++)
                point += coefficients[i][j] * pu[i] * pv[j];
        return point;
    }

    @Override
    public double evaluate(final double u, final double v)
    {
        // Both parameters are limited to the closed interval [0, 1]. The endpoints are accepted,
        // and anything outside throws before the power vectors are built.
        if ((u < 0) || (u > 1)) throw new OutOfRangeException(u, 0, 1);
        if ((v < 0) || (v > 1)) throw new OutOfRangeException(v, 0, 1);
        final double[] uu = { 1, u, u * u, u * u * u };
        final double[] vv = { 1, v, v * v, v * v * v };
        return bilinearForm(uu, vv, coefficients);
    }
}
