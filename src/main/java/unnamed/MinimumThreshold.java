/*
 * Accepts values at or above a fixed threshold, so a threshold of 2.5 accepts 2.5 and rejects 2.4.
 */
package unnamed;

public final class MinimumThreshold extends ValueFilter {
    public final double threshold;

    public MinimumThreshold(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean accepts(double value) {
        return value >= this.threshold;
    }
}
