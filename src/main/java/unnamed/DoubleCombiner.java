package unnamed;

/**
 * Combines two numbers into one.
 */
public interface DoubleCombiner extends BinaryOp {
	double add(double current, double next);

	/**
	 * apply is add, so any DoubleCombiner serves where a BinaryOp is wanted.
	 */
	default double apply(double first, double second) {
		return add(first, second);
	}
}
