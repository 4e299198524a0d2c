package unnamed;

import java.io.Serializable;

/**
 * Accumulates values and provides a method to compute the product of values added. The values are not held in an
 * array; therefore values added using the {@link #accumulate(double)} method cannot be retrieved. Only the count and
 * the running product are kept.
 */
public class ProductAccumulator extends AbstractAccumulator implements Serializable, WeightedAccumulator{
    private long count;
    private static final long serialVersion = 2824226005990582538L;
    private double product;

    @Override
    public ProductAccumulator copy() {
        ProductAccumulator result = new ProductAccumulator();
        copyState(this, result);
        return result;    }

    /** Create a ProductAccumulator. */
    public ProductAccumulator() {
        count = 0;
        product = Double.NaN;
    }

    /**
     * Copies the state of one accumulator into another.
     *
     * @param source the instance to copy.
     * @param dest   the instance to copy to.
     */
    public static void copyState(ProductAccumulator source, ProductAccumulator dest){
        dest.setSampleCount(source.getSampleCount());
        dest.count = source.count;
        dest.product = source.product;
    }

    @Override
    public double getProduct() {
        return product;
    }

    public double productOf(double[] x, double[] w) {
        return productPairRange(x, w, 0, x.length);
    }

    @Override
    public double productRange(double[] x, int start, int length) {
        double product = Double.NaN;
        if (isValidRange(x, start, length)) {
            product = 1.0;

            for (int i = start; i < start + length; i++) {
                product *= x[i];
            }
        }
        return product;
    }

    /** {@inheritDoc} */
    @Override
    public void reset() {
        product = Double.NaN;
        count = 0;
    }

    /**
     * @param original the ProductAccumulator to copy
     */
    public ProductAccumulator(ProductAccumulator original) {
        copyState(original, this);
    }

    public double productPairRange(double[] x, double[] w, int start, int length) {
        double product = Double.NaN;
        if (isValidPairRange(x, w, start, length)) {
            product = 1.0;
            for (int i = start; i < start + length; i++) {
                product *= TrigMath.combine(x[i], w[i]);
            }
        }
        return product;
    }

    @Override
    public void accumulate(double d){
        if (count == 0){
            product = d;
        } else{
            product *= d;
        }
        count++;
    }

    public long getCount() {
        return count;
    }
}
