/*
 * Builds a Jacobian with one row per sample key, each row being the model's reciprocals for that
 * key at the point.
 */
package unnamed;

public class SampleEvaluator implements Evaluator
{
	public final SampleSet source;
	
	public SampleEvaluator(SampleSet source)
	{
		this.source = source;
	}
	
	@Override
	public double[][] evaluateJacobian(double[] point)
	{
		double[][] result = new double[source.getKeys().length][];
		
		for (int i = 0; i < result.length; i++)
			result[i] = source.getModel().reciprocals(source.getKeys()[i], point);
		
		return result;
	}
}
