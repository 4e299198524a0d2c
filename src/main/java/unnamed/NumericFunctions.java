/*
 * Computes a discounted sum for spreadsheet values. The first argument is a rate, and each later
 * argument is an amount divided by (1 + rate) raised to its position. The variadic evaluate and
 * the two-, three- and four-argument forms all convert their arguments to doubles and share
 * sumWeighted. Each then checks that the result is finite and turns any OperationException into
 * the result value it carries.
 */
package unnamed;

/**
 * Common numeric math and accounting functions.
 */
public final class NumericFunctions implements MultiArgFunction, ThreeWayOperator, ResultFunction
{

	public Value evaluate(Value[] trimmedVals, int row, int col)
	{
		int nArgs = trimmedVals.length;
		// With fewer than two values there is no rate plus an amount, so the null value is
		// returned.
		if (nArgs < 2)
		{
			return Constants2.NULL_VALUE;
		}

		int nWeights = nArgs - 1;
		double[] weights = new double[nWeights];
		double result;
		try
		{
			double base = ArgumentEvaluator.toDouble(trimmedVals[0], row, col);
			for (int i = 0; i < weights.length; i++)
			{
				weights[i] = ArgumentEvaluator.toDouble(trimmedVals[i + 1], row, col);
			}
			result = sumWeighted(base, weights);
			ArgumentEvaluator.checkFinite(result);
		}
		catch (OperationException e)
		{
			return e.getResult();
		}
		return new IntConstant(result);
	}

	/**
	 * Example: base 0.1 with weights 110 and 121 gives 110/1.1 + 121/1.21 = 100 + 100 = 200. With
	 * no weights the sum stays 0.
	 */
	private static double sumWeighted(double base, double... weights)
	{
		double result = 0;
		for (int i = 0; i < weights.length; i++)
		{
			double weight = weights[i];
			result += weight / Math.pow(1.0D + base, i + 1);
		}
		return result;
	}


	public Value evaluatePair(int row, int col, Value argA, Value argB)
	{
		double result;
		try
		{
			double base = ArgumentEvaluator.toDouble(argA, row, col);
			double w1 = ArgumentEvaluator.toDouble(argB, row, col);
			result = sumWeighted(base, w1);
			ArgumentEvaluator.checkFinite(result);
		}
		catch (OperationException e)
		{
			return e.getResult();
		}
		return new IntConstant(result);
	}


	public Value evaluateQuad(int row, int col, Value argA, Value argB, Value argC, Value argD)
	{
		double result;
		try
		{
			double base = ArgumentEvaluator.toDouble(argA, row, col);
			double w1 = ArgumentEvaluator.toDouble(argB, row, col);
			double w2 = ArgumentEvaluator.toDouble(argC, row, col);
			double w3 = ArgumentEvaluator.toDouble(argD, row, col);
			result = sumWeighted(base, w1, w2, w3);
			ArgumentEvaluator.checkFinite(result);
		}
		catch (OperationException e)
		{
			return e.getResult();
		}
		return new IntConstant(result);
	}


	public Value combine(int row, int col, Value argA, Value argB, Value argC)
	{
		double result;
		try
		{
			double base = ArgumentEvaluator.toDouble(argA, row, col);
			double w1 = ArgumentEvaluator.toDouble(argB, row, col);
			double w2 = ArgumentEvaluator.toDouble(argC, row, col);
			result = sumWeighted(base, w1, w2);
			ArgumentEvaluator.checkFinite(result);
		}
		catch (OperationException e)
		{
			return e.getResult();
		}
		return new IntConstant(result);
	}

	/** @return the inverse hyperbolic sine */
	public static double evaluate(final double x)
	{
		// For x = 0 the square root is 1 and ln(1) gives 0. For x = 1 the result is ln(1 + √2) ≈
		// 0.881.
		return Math.log(x + Math.sqrt(x * x + 1));
	}
}
