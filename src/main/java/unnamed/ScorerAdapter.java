/*
 * Adapts an OptimalSearch to Function4 by passing each value call's arguments to evaluate.
 */
package unnamed;

public class ScorerAdapter implements Function4
{
	public final OptimalSearch scorer;
	
	public double value(final double[] args)
	{
		return this.scorer.evaluate(args);
	}
	
	public ScorerAdapter(OptimalSearch scorer)
	{
		this.scorer = scorer;
	}
}
