package unnamed;

import java.io.Serializable;

/**
 * Factory for creating {@link SplineFunction} instances.
 *
 * @see SplineFunction
 */
public class SplineFactory implements Interpolator, Serializable {

    /** Serializable version identifier */
    public static final long serialVersionUID = 3003707660147873733L;

    /**
     * Creates a spline function from the given points.
     *
     * @param x the arguments for the interpolation points
     * @param y the values for the interpolation points
     * @return a new spline function
     */
    public SplineFunction createSpline(double[] x, double[] y) throws InterpolationException {
        return new SplineFunction(x, y);
    }

}
