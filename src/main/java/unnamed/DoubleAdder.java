/*
 * Combines two doubles by plain addition, as a running-total step.
 */
package unnamed;

public class DoubleAdder implements DoubleCombiner {

	@Override
	public double add( double current, double next ) {
		return current + next;
	}

}
