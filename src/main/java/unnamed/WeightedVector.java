package unnamed;

import java.io.Serializable;

/**
 * A simple vector of doubles, whose entries have an associated weight.
 *
 */
public class WeightedVector extends Pair4<double [], Double> implements Serializable {
    /** Version identifier. */
    private static final long serialVersion = 20120513L;

    /**
     * Make a weighted vector with the given vector of values and given weight
     *
     * @param v vector of values
     * @param w the weight
     */
    public WeightedVector(final double[] v, final double w) {
        this(v, w, true);
    }

    /**
     * Make a weighted vector with the given vector of values and given weight.
     * An optional copy can be made of the vector of values.
     *
     * @param v vector of values
     * @param w the weight
     * @param copyArray if {@code true}, the input array will be copied,
     * otherwise a reference will be kept
     */
    public WeightedVector(final double[] v, final double w, final boolean copyArray) {
        super(copyArray ? (v == null ? null : v.clone()) : v, w);
    }

    /**
     * Get a reference to the vector of values.
     *
     * @return a reference to the internal vector of values
     */
    public double[] getValues() {
        return getFirst2();
    }

    /**
     * @return a data object holding the vector of values and the weight
     */
    private Object toPair() {
        return new WeightedVectorData(this.getFirst2(), this.getSecond2());
    }

    /**
     * Get a copy of the vector of values.
     *
     * @return a copy of the vector of values
     */
    public double[] copyValues() {
        double[] v = getFirst2();
        return v == null ? null : v.clone();
    }

}
