/*
 * Exposes parameters, predictions, residuals, variance and covariances as computed arrays.
 */
package unnamed;

/**
 * Supplies computed values.
 */
public interface VectorSource {

    double[] getParameters();

    double[] getPredictions();

    double[] getResiduals();

    double getVariance();

    double[][] getCovariances();

}
