/*
 * Adds width, height and depth accessors to IntegerDistribution, with deprecated setters.
 */
package unnamed;

public interface Dimensioned extends IntegerDistribution {

	int getWidth();

	@Deprecated void setWidth(int w);

	@Deprecated void setHeight(int h);

	int getHeight();

	int getDepth();

	@Deprecated void setDepth(int d);
}
