/*
 * Every constructor ends in the two-BigInteger one, which rejects a zero denominator, moves the
 * sign to the numerator and divides out the gcd, so each value has a single form. Arithmetic
 * cross-multiplies and builds its result through that constructor, so results are reduced too, and
 * equals and hashCode can compare the two fields directly.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * An exact fraction of big integers, kept in lowest terms with a positive denominator.
 */
public class ValueKind2 extends Number implements Comparable<ValueKind2>, FieldElement<ValueKind2> {
	private static final long serialVersionUID = 1L;
	public static final ValueKind2 ZERO = new ValueKind2(0);
	public static final ValueKind2 ONE = new ValueKind2(1);
	public static final ValueKind2 TWO = new ValueKind2(2);
	public static final ValueKind2 MINUS_ONE = new ValueKind2(-1);
	/** The names other callers give zero, one and two. */
	public static final ValueKind2 ORIGIN = ZERO, PRIMARY = ZERO, DEFAULT = ZERO;
	public static final ValueKind2 TERTIARY = ONE, FALLBACK = ONE, SECONDARY = TWO;

	private final BigInteger numerator;
	private final BigInteger denominator;

	public ValueKind2(long n) {
		this(BigInteger.valueOf(n), BigInteger.ONE);
	}

	public ValueKind2(long n, long d) {
		this(BigInteger.valueOf(n), BigInteger.valueOf(d));
	}

	public ValueKind2(BigInteger n) {
		this(n, BigInteger.ONE);
	}

	/** The exact value of the double. */
	public ValueKind2(double value) {
		// NaN and the infinities make the BigDecimal constructor throw NumberFormatException.
		this(new BigDecimal(value));
	}

	private ValueKind2(BigDecimal d) {
		// Turns the exact decimal of the double into a fraction: 0.5 has unscaled value 5 and
		// scale 1, giving 5/10, which reduces to 1/2; a negative scale, as in 1E+3, multiplies the
		// unscaled value up, giving 1000/1.
		this(d.scale() < 0 ? d.unscaledValue().multiply(BigInteger.TEN.pow(-d.scale())) : d.unscaledValue(),
				BigInteger.TEN.pow(Math.max(d.scale(), 0)));
	}

	public ValueKind2(BigInteger n, BigInteger d) {
		if (d.signum() == 0) throw new MathException2(ErrorConstants.ZERO_NORM, n, d);
		// Example: 6/-4 becomes -6/4 here, and the gcd 2 then reduces it to -3/2.
		if (d.signum() < 0) {
			n = n.negate();
			d = d.negate();
		}
		// For a zero numerator the gcd is the denominator, so any 0/d becomes 0/1.
		BigInteger g = n.gcd(d);
		if (g.signum() != 0 && !g.equals(BigInteger.ONE)) {
			n = n.divide(g);
			d = d.divide(g);
		}
		numerator = n;
		denominator = d;
	}

	public BigInteger getNumerator() {
		return numerator;
	}

	public BigInteger getDenominator() {
		return denominator;
	}

	public ValueKind2 add(ValueKind2 v) {
		return new ValueKind2(numerator.multiply(v.denominator).add(v.numerator.multiply(denominator)), denominator.multiply(v.denominator));
	}

	public ValueKind2 subtract(ValueKind2 v) {
		return add(new ValueKind2(v.numerator.negate(), v.denominator));
	}

	public ValueKind2 multiply(ValueKind2 v) {
		return new ValueKind2(numerator.multiply(v.numerator), denominator.multiply(v.denominator));
	}

	public ValueKind2 divide(ValueKind2 v) {
		// Dividing by a zero fraction gives a zero denominator, which the constructor rejects with
		// MathException2.
		return new ValueKind2(numerator.multiply(v.denominator), denominator.multiply(v.numerator));
	}

	public ValueKind2 negate() {
		return new ValueKind2(numerator.negate(), denominator);
	}

	/** The fractions, with ZERO and ONE. */
	public ElementField<ValueKind2> getField() {
		return DefaultValueProvider2.getInstance();
	}

	@Override
	public double doubleValue() {
		// The quotient is rounded to 16 significant digits (DECIMAL64) before it becomes a double.
		return new BigDecimal(numerator).divide(new BigDecimal(denominator), java.math.MathContext.DECIMAL64).doubleValue();
	}

	@Override
	public float floatValue() {
		return (float) doubleValue();
	}

	@Override
	public int intValue() {
		// BigInteger division truncates toward zero: -7/2 gives -3.
		return numerator.divide(denominator).intValue();
	}

	@Override
	public long longValue() {
		return numerator.divide(denominator).longValue();
	}

	public int compareTo(ValueKind2 v) {
		// Cross-multiplying keeps the order right only because both denominators are positive.
		return numerator.multiply(v.denominator).compareTo(v.numerator.multiply(denominator));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ValueKind2 && ((ValueKind2) o).numerator.equals(numerator) && ((ValueKind2) o).denominator.equals(denominator);
	}

	@Override
	public int hashCode() {
		return 37 * numerator.hashCode() + denominator.hashCode();
	}
}
