/*
 * ValueFunction that produces a Value from a width and a height.
 */
package unnamed;

public interface WindowFactory extends ValueFunction {

    public Value createWindow (int width, int height);
}
