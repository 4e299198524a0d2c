/*
 * Contract for taking doubles one at a time through add and producing an AccumulatorResult from
 * finish.
 */
package unnamed;

public interface Accumulator2 {
	
	public void add(double d);
	public AccumulatorResult finish();
	public void reset();

}
