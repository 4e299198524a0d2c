/*
 * Declares getters and deprecated setters for an iteration limit and an absolute accuracy.
 */
package unnamed;

public interface ConvergenceSettings extends IntegerDistribution {
    @Deprecated
    public void setMaxIterations(int maxIter);

    public double getAbsoluteAccuracy();

    @Deprecated
    public void setAbsoluteAccuracy(double accuracy);

    public int getMaxIterations();
}
