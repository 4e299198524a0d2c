/*
 * Evaluates to the IntMath.mean result over the arguments, and throws OperationException for an
 * empty array.
 */
package unnamed;

public final class SumFunction2 extends StrategyConstants {
	@Override
	public double evaluate(double[] args) throws OperationException {
		if (args.length < 1) {
			throw new OperationException(Constants2.EMPTY_INPUT);
		}
		return IntMath.mean(args);
	}

}
