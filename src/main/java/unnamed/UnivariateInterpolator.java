package unnamed;

/**
 * Builds a function of one variable through the points (x, y).
 */
public interface UnivariateInterpolator extends Interpolator {
}
