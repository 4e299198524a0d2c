/*
 * Extends RealFunction with getters for two double values and deprecated setters for the same
 * pair.
 */
package unnamed;

public abstract interface ScalarValue3
        extends RealFunction
{
    public abstract double getPrimary();

    public abstract double getSecondary();

    @Deprecated
    public abstract void setPrimary(double paramDouble);

    @Deprecated
    public abstract void setSecondary(double paramDouble);
}
