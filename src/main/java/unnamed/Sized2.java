/*
 * Adds row and column counts to the ParametricCurve contract.
 */
package unnamed;

public interface Sized2 extends ParametricCurve
{
    int getRows();
    
    int getColumns();
}
