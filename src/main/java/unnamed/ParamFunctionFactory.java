package unnamed;

/**
 * A condition on a number, such as "< 100", that decides whether a format applies.
 */
public abstract class ParamFunctionFactory {

	public abstract boolean accepts(double value);

	/** The condition of an operator (<, <=, >, >=, =, <>) and a number. */
	public static ParamFunctionFactory create(String op, String number) {
		// The number is parsed before the operator is checked, so a bad number throws
		// NumberFormatException even when the operator is unknown.
		final double c = Double.parseDouble(number);
		switch (op) {
		case "<":
			return new LessThanPredicate(c);
		case "<=":
			return new MaxBoundPredicate(c);
		case ">":
			return new ThresholdPredicate(c);
		case ">=":
			return new ParamFunctionFactory() {
				public boolean accepts(double value) {
					return value >= c;
				}
			};
		case "=":
		// '==' and '!=' are accepted alongside '=' and '<>'.
		case "==":
			return new ParamFunctionFactory() {
				public boolean accepts(double value) {
					// An exact comparison: a NaN value never counts as equal and always counts as
					// different.
					return value == c;
				}
			};
		case "<>":
		case "!=":
			return new ParamFunctionFactory() {
				public boolean accepts(double value) {
					return value != c;
				}
			};
		}
		throw new IllegalArgumentException("Unknown test: " + op);
	}
}
