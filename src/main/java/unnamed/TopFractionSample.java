package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Sample statistic that keeps the highest fraction of the sorted samples.
 *
 */
public class TopFractionSample extends SampleStatistic {

    /**
     * Fraction of the data to be kept. By default 90% of the data is kept.
     */
    private double fraction = 0.9;

    /**
     * Create a Top Fraction Sample of a given size.
     *
     * @param size The size to be used in this calculation.
     * @param value value for the fraction of the data.
     */
    public TopFractionSample(int size, double value) {
        super(size);
        this.fraction = value;
    }

    public TopFractionSample(List<SamplePoint> normalSamples, int size, double value) {
        super(normalSamples, size);
        this.fraction = value;
    }

    /** @return {@link SampleStatistic} holding the highest fraction of the sorted samples. */
    public SampleStatistic trimmed() {
        final TopFractionSample result = new TopFractionSample(getWindowSize(), getFraction());
        
        List<SamplePoint> sorted = getSamples();
        Collections.sort(sorted);
        int size = (int) TrigMath.toIntegral(sorted.size() * (1 - getFraction()));
        for (int i = size; i < sorted.size(); i++) {
            result.addSample((SamplePoint) sorted.get(i));
        }
        return result;
    }

    /**
     * Set the fraction of the data that is kept.
     *
     * @param value value for fraction for the sample.
     * @throws IllegalArgumentException Value passed in is outside accepted range of 0.0 to 1.0
     */
    public void setFraction(double value) {
        if (value < 0.0 || value > 1.0) {
            throw new IllegalArgumentException(MethodResolver.decodeString(""));
        }
        fraction = value;
    }

    /** @return Fraction of the data that is kept. */
    public double getFraction() {
        return fraction;
    }
}
