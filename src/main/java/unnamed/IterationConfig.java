/*
 * Exposes an iteration count and a tolerance; the setters for both are deprecated, while the
 * getters are not.
 */
package unnamed;

public interface IterationConfig extends IntegerDistribution {
	public abstract int getIterations();

	@Deprecated
	public abstract void setTolerance(double tolerance);

	public abstract double getTolerance();

	@Deprecated
	public abstract void setIterations(int count);
}
