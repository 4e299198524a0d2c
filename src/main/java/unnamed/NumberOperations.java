package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The arithmetic of expressions. Null and the empty text count as 0, a text is read as a Double
 * when it has a point or an exponent and as a Long otherwise; the result takes the widest kind of
 * the two operands: BigDecimal, then Double (BigDecimal with a BigInteger), BigInteger, Long.
 */
public final class NumberOperations {

	private NumberOperations() {
	}

	/** The quotient of two values: a BigDecimal when one is a BigDecimal or BigInteger, else a Double. */
	public static Object combine(Object a, Object b) throws StoreException {
		return apply('/', a, b);
	}

	/** Applies +, -, *, / or % to two values. */
	public static Object apply(char operator, Object a, Object b) throws StoreException {
		Number x = toNumber(a);
		Number y = toNumber(b);
		boolean big = x instanceof BigInteger || y instanceof BigInteger;
		boolean decimal = x instanceof BigDecimal || y instanceof BigDecimal;
		boolean floating = isFloating(x) || isFloating(y);
		if (operator == '/') {
			if (decimal || big) {
				// 34 digits, rounded half up; without a context, a quotient that does not end,
				// such as 1/3, would throw.
				return toBigDecimal(x).divide(toBigDecimal(y), new MathContext(MathContext.DECIMAL128.getPrecision(), RoundingMode.HALF_UP));
			}
			// Two longs divide as doubles too, so 7 / 2 gives 3.5 and dividing by zero gives
			// infinity or NaN.
			return Double.valueOf(x.doubleValue() / y.doubleValue());
		}
		if (operator == '%') {
			// A BigDecimal operand falls back to double here and loses its extra digits.
			if (decimal || floating) {
				return Double.valueOf(x.doubleValue() % y.doubleValue());
			}
			if (big) {
				return toBigInteger(x).remainder(toBigInteger(y));
			}
			// A long remainder by zero throws ArithmeticException.
			return Long.valueOf(x.longValue() % y.longValue());
		}
		// && binds tighter than ||, so this branch takes any BigDecimal operand, or a double
		// meeting a BigInteger.
		if (decimal || floating && big) {
			BigDecimal l = toBigDecimal(x);
			BigDecimal r = toBigDecimal(y);
			// Any operator other than + or - multiplies.
			return operator == '+' ? l.add(r) : operator == '-' ? l.subtract(r) : l.multiply(r);
		}
		if (floating) {
			double l = x.doubleValue();
			double r = y.doubleValue();
			return Double.valueOf(operator == '+' ? l + r : operator == '-' ? l - r : l * r);
		}
		if (big) {
			BigInteger l = toBigInteger(x);
			BigInteger r = toBigInteger(y);
			return operator == '+' ? l.add(r) : operator == '-' ? l.subtract(r) : l.multiply(r);
		}
		long l = x.longValue();
		long r = y.longValue();
		// Long arithmetic wraps on overflow and does not move to BigInteger.
		return Long.valueOf(operator == '+' ? l + r : operator == '-' ? l - r : l * r);
	}

	/** The value with its sign turned. */
	public static Object negate(Object a) throws StoreException {
		Number x = toNumber(a);
		if (x instanceof BigDecimal) {
			return ((BigDecimal) x).negate();
		}
		if (x instanceof BigInteger) {
			return ((BigInteger) x).negate();
		}
		if (isFloating(x)) {
			return Double.valueOf(-x.doubleValue());
		}
		return Long.valueOf(-x.longValue());
	}

	/** The order of two values as numbers. */
	public static int compare(Object a, Object b) throws StoreException {
		Number x = toNumber(a);
		Number y = toNumber(b);
		if (x instanceof BigDecimal || y instanceof BigDecimal || x instanceof BigInteger || y instanceof BigInteger) {
			// Through BigDecimal, a BigInteger and a long compare exactly.
			return toBigDecimal(x).compareTo(toBigDecimal(y));
		}
		if (isFloating(x) || isFloating(y)) {
			// Double.compare puts NaN above everything and -0.0 below 0.0.
			return Double.compare(x.doubleValue(), y.doubleValue());
		}
		return Long.compare(x.longValue(), y.longValue());
	}

	private static boolean isFloating(Number n) {
		return n instanceof Double || n instanceof Float;
	}

	private static Number toNumber(Object value) throws StoreException {
		if (value == null || "".equals(value)) {
			// In every operation, null and the empty text count as 0.
			return Long.valueOf(0);
		}
		if (value instanceof Number) {
			return (Number) value;
		}
		if (value instanceof Character) {
			// A char counts by its code; for example, 'A' is 65.
			return Long.valueOf((Character) value);
		}
		if (value instanceof String) {
			String s = ((String) value).trim();
			try {
				// The characters decide the kind: "1.0" and "1e3" become Double, "10" becomes
				// Long.
				if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
					return Double.valueOf(s);
				}
				return Long.valueOf(s);
			} catch (NumberFormatException e) {
				throw new StoreException(s, e);
			}
		}
		throw new StoreException(value.getClass().getName());
	}

	private static BigDecimal toBigDecimal(Number n) {
		if (n instanceof BigDecimal) {
			return (BigDecimal) n;
		}
		if (n instanceof BigInteger) {
			return new BigDecimal((BigInteger) n);
		}
		// BigDecimal.valueOf takes the double's shortest decimal text, so 0.1 stays 0.1.
		return isFloating(n) ? BigDecimal.valueOf(n.doubleValue()) : BigDecimal.valueOf(n.longValue());
	}

	private static BigInteger toBigInteger(Number n) {
		return n instanceof BigInteger ? (BigInteger) n : BigInteger.valueOf(n.longValue());
	}
}
