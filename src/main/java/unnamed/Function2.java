package unnamed;

/**
 * A real function of one real variable.
 */
public interface Function2 extends Copyable {
	double value(double x);

	/**
	 * evaluate and apply both give the same result as value.
	 */
	default double evaluate(double x) {
		return value(x);
	}

	default double apply(double x) {
		return value(x);
	}
}
