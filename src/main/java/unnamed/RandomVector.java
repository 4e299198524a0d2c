/*
 * Generates vectors in which each component is its mean plus its scale times a fresh value from
 * the scalar generator, with one draw per component.
 */
package unnamed;

import java.util.Arrays;

/**
 * Random vector.
 */
public class RandomVector implements VectorGenerator {
    private final double[] mean;
    private final double[] scale;
    private final ScalarGenerator generator;

    public double[] sample() {
        double[] sample;
        sample = new double[mean.length];
        for (int i = 0; i < sample.length; i++) {
            sample[i] = mean[i] + scale[i] * generator.nextValue();
        }
        return sample;
    }

    /**
     * Uses zero means and unit scales, so each component is a raw generator value.
     */
    public RandomVector(int dimension, ScalarGenerator normalized) {
        this.mean = new double[dimension];
        this.scale = new double[dimension];
        Arrays.fill(scale, 1);
        this.generator = normalized;
    }

    public RandomVector(double[] mean, double[] sigma, ScalarGenerator generator) {
        if (mean.length != sigma.length) {
            throw new DimensionException3(mean.length, sigma.length);
        }
        // Cloning keeps later changes to the caller's arrays from altering the samples.
        this.mean = mean.clone();
        this.scale = sigma.clone();
        this.generator = generator;
    }

}
