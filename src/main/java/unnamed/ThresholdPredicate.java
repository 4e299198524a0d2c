/*
 * Accepts values strictly above threshold: with 2.0, the value 2.0 is rejected, 2.5 is accepted,
 * and NaN is always rejected.
 */
package unnamed;

public final class ThresholdPredicate extends ParamFunctionFactory {

    public final double threshold;

    public ThresholdPredicate(final double threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean accepts(final double value) {
        return value > threshold;
    }
}
