package unnamed;

/**
 * The settings and the evaluation count of a polynomial root search ({@link RootFinder}): its accuracies, the
 * interval a real root must lie in, and the most evaluations allowed.
 */
public class RootContext {
    private final double relativeAccuracy;
    private final double absoluteAccuracy;
    private final double functionValueAccuracy;
    private final int maxEvaluations;
    private int evaluations;

    public RootContext(double relativeAccuracy, double absoluteAccuracy, double functionValueAccuracy, int maxEvaluations) {
        this.relativeAccuracy = relativeAccuracy;
        this.absoluteAccuracy = absoluteAccuracy;
        this.functionValueAccuracy = functionValueAccuracy;
        this.maxEvaluations = maxEvaluations;
    }

    public double getRelativeAccuracy() {
        return relativeAccuracy;
    }

    public double getAbsoluteAccuracy() {
        return absoluteAccuracy;
    }

    public double getFunctionValueAccuracy() {
        return functionValueAccuracy;
    }

    /** Whether x lies strictly between lower and upper. */
    public boolean isInRange(double lower, double x, double upper) {
        // Both bounds are excluded: x equal to lower or upper is not in range.
        return lower < x && x < upper;
    }

    /** Counts one step of the search; one more than allowed ends it. */
    public void incrementEvaluationCount() throws MaxEvaluationsException {
        // The counter is raised before the check and is never reset here; with maxEvaluations 3,
        // the fourth call throws.
        if (++evaluations > maxEvaluations) {
            throw new MaxEvaluationsException(maxEvaluations);
        }
    }
}
