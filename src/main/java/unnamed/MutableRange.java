/*
 * Real function whose lower and upper bounds can be read; setting them is deprecated.
 */
package unnamed;

public interface MutableRange extends RealFunction {

	public abstract double getLowerBound();

	public abstract double getUpperBound();
	
	@Deprecated
	public abstract void setLowerBound(double bound);

	@Deprecated
	public abstract void setUpperBound(double bound);
}
