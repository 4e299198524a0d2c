/*
 * ValueFunction that combines three Values into one for a given band and channel.
 */
package unnamed;

public interface ThreeWayOperator extends ValueFunction {

    public Value combine (int band, int ch, Value one, Value two, Value three);
}
