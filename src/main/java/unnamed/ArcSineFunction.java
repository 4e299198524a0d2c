package unnamed;

/**
 * Represents a monotonic function that maps a number in the range -1.0 to 1.0 to a number in 
 * the range -PI/2 to PI/2 using the arc sine formula.
 */	
public final class ArcSineFunction extends UnaryFunction
{

	/**
	 * @see unnamed.UnaryFunction#arcSine(double)
	 */
	@Override
	public double value( double value )
	{
		return Math.asin( value );
	}
}
