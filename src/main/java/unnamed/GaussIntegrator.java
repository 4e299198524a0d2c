package unnamed;

/**
 * Integrates a function as the weighted sum of its values at the points of a Gauss rule.
 */
public class GaussIntegrator {
    private final double[] points;
    private final double[] weights;

    public GaussIntegrator(Pair4<double[], double[]> rule) {
        // The rule's arrays are copied, so later changes by the caller do not affect integration.
        this.points = rule.getFirst().clone();
        this.weights = rule.getSecond().clone();
    }

    public double integrate(Function2 f) {
        double s = 0;
        for (int i = 0; i < points.length; i++) {
            // There is no rescaling, so the integral is over the interval the points were chosen
            // for. weights must be at least as long as points.
            s += weights[i] * f.value(points[i]);
        }
        return s;
    }
}
