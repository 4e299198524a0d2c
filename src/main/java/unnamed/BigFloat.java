package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * A decimal floating-point number, rounded to the precision of its {@link NumberFactory}: a finite value, an
 * infinity or not a number ({@link #kind}). Invalid operations give not a number, a division of a non-zero value by
 * zero an infinity.
 */
public class BigFloat {

	public static final byte FINITE = 0;
	public static final byte INFINITE = 1;
	public static final byte SNAN = 2;
	public static final byte QNAN = 3;

	private final NumberFactory field;
	private BigDecimal value;
	/** The sign, kept apart for zeros and infinities. */
	final int sign;
	/** {@link #FINITE}, {@link #INFINITE}, {@link #SNAN} or {@link #QNAN}. */
	public int kind;

	BigFloat(final NumberFactory field, final BigDecimal value, final int sign, final int kind) {
		this.field = field;
		// Only finite values keep a magnitude, rounded to the context; infinities and NaNs carry
		// zero.
		this.value = kind == FINITE ? value.round(field.context) : BigDecimal.ZERO;
		// A non-zero finite value takes its own sign; the argument counts only for zero, infinity
		// and NaN, which keeps -0.
		this.sign = kind == FINITE && value.signum() != 0 ? value.signum() : sign;
		this.kind = kind;
		// Fills the digits from the value, so both agree from the start.
		unpack();
	}

	public BigFloat(final BigFloat other) {
		// value(), not the field, so digits changed by a subclass are carried over.
		this(other.field, other.value(), other.sign, other.kind);
	}

	public NumberFactory context() {
		return field;
	}

	public BigFloat zero() {
		return field.of(BigDecimal.ZERO);
	}

	public BigFloat one() {
		return field.of(BigDecimal.ONE);
	}

	public BigFloat two() {
		return field.of(BigDecimal.valueOf(2));
	}

	/** @return the given number at the precision of this one */
	public BigFloat withValue(final BigFloat d) {
		return new BigFloat(field, d.value(), d.sign, d.kind);
	}

	/** @return the number n */
	public BigFloat scaleBy(final int n) {
		return field.of(BigDecimal.valueOf(n));
	}

	public BigFloat parse(final String text) {
		return field.parse(text);
	}

	/** @return an infinity (kind 1) or not a number (kinds 2 and 3) of the given sign */
	public BigFloat rational(final byte sign, final byte kind) {
		return new BigFloat(field, BigDecimal.ZERO, sign, kind);
	}

	/** @return the result of an operation that underflowed: zero */
	public BigFloat underflow() {
		return zero();
	}

	/**
	 * The result of an operation that raised a flag (the flag is in the context).
	 *
	 * @return the result
	 */
	public BigFloat raise(final int flag, final String operation, final BigFloat operand, final BigFloat result) {
		return result;
	}

	public boolean isNaN() {
		return kind == SNAN || kind == QNAN;
	}

	public int classify() {
		return kind;
	}

	private BigFloat nan() {
		// Every invalid operation sets mode 1 on the shared context before giving a quiet NaN.
		field.setMode(1);
		return rational((byte) 1, QNAN);
	}

	public BigFloat negate() {
		return new BigFloat(field, value().negate(), -sign, kind);
	}

	public BigFloat add(final BigFloat x) {
		if (isNaN() || x.isNaN()) {
			// The first NaN operand is passed on as it is, kind included.
			return isNaN() ? this : x;
		}
		if (kind == INFINITE || x.kind == INFINITE) {
			// +infinity plus -infinity is invalid; infinities of one sign add to themselves.
			if (kind == INFINITE && x.kind == INFINITE && sign != x.sign) {
				return nan();
			}
			return kind == INFINITE ? this : x;
		}
		final BigDecimal sum = value().add(x.value(), field.context);
		// A zero sum is -0 only when both operands are negative: -0 + -0 gives -0, 1 + -1 gives
		// +0.
		return new BigFloat(field, sum, sum.signum() == 0 && sign < 0 && x.sign < 0 ? -1 : 1, FINITE);
	}

	public BigFloat subtract(final BigFloat x) {
		return add(x.negate());
	}

	public BigFloat multiply(final BigFloat x) {
		if (isNaN() || x.isNaN()) {
			return isNaN() ? this : x;
		}
		if (kind == INFINITE || x.kind == INFINITE) {
			// Zero times infinity is invalid.
			if (isZero() || x.isZero()) {
				return nan();
			}
			return rational((byte) (sign * x.sign), INFINITE);
		}
		// The sign argument matters only for a zero product: 0 × -5 gives -0.
		return new BigFloat(field, value().multiply(x.value(), field.context), sign * x.sign, FINITE);
	}

	public BigFloat timesInt(final int n) {
		return multiply(scaleBy(n));
	}

	public BigFloat divide(final BigFloat x) {
		if (isNaN() || x.isNaN()) {
			return isNaN() ? this : x;
		}
		if (kind == INFINITE) {
			// Infinity over infinity is invalid; over a finite number it stays infinite, signed by
			// both operands.
			return x.kind == INFINITE ? nan() : rational((byte) (sign * x.sign), INFINITE);
		}
		if (x.kind == INFINITE) {
			// A finite number over infinity is a zero signed by both operands.
			return new BigFloat(field, BigDecimal.ZERO, sign * x.sign, FINITE);
		}
		if (x.isZero()) {
			// 0/0 is invalid; any other finite number over zero is infinite, so 1/-0 gives
			// -infinity.
			return isZero() ? nan() : rational((byte) (sign * x.sign), INFINITE);
		}
		return new BigFloat(field, value().divide(x.value(), field.context), sign * x.sign, FINITE);
	}

	public BigFloat divideBy(final int n) {
		return divide(scaleBy(n));
	}

	public BigFloat sqrt() {
		// NaN, both zeros and +infinity are their own roots, so -0 keeps its sign.
		if (isNaN() || isZero() || kind == INFINITE && sign > 0) {
			return this;
		}
		// Any other negative, -infinity included, is invalid.
		if (sign < 0) {
			return nan();
		}
		return field.of(value().sqrt(field.context));
	}

	/** @return the nearest whole number, halves to even */
	public BigFloat integerPart() {
		// 2.5 gives 2 and 3.5 gives 4.
		return kind == FINITE ? new BigFloat(field, value().setScale(0, RoundingMode.HALF_EVEN), sign, FINITE) : this;
	}

	/** @return the largest whole number not above this */
	public BigFloat leadingPart() {
		return kind == FINITE ? new BigFloat(field, value().setScale(0, RoundingMode.FLOOR), sign, FINITE) : this;
	}

	/** @return this less the nearest whole multiple of x */
	public BigFloat mod(final BigFloat x) {
		if (kind != FINITE || x.kind == INFINITE || x.isZero()) {
			// A finite number mod infinity is itself; an infinite dividend, a NaN or a zero
			// divisor is invalid.
			return x.kind == INFINITE && kind == FINITE ? this : nan();
		}
		// The quotient rounds to nearest, so 7 mod 4 is 7 - 2·4 = -1, not 3.
		return subtract(divide(x).integerPart().multiply(x));
	}

	/** @return the nearest int, clamped to the range of int; 0 for not a number */
	public int toInt() {
		if (isNaN()) {
			return 0;
		}
		if (kind == INFINITE) {
			return sign > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
		}
		final BigDecimal r = value().setScale(0, RoundingMode.HALF_EVEN);
		return r.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0 ? Integer.MAX_VALUE
				: r.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) < 0 ? Integer.MIN_VALUE : r.intValue();
	}

	/** @return the power of 10000 that brings this into [1, 10000) */
	public int binaryExponent() {
		if (kind != FINITE || isZero()) {
			return 0;
		}
		// precision - scale - 1 is the decimal exponent: 12345 gives 4, and floorDiv(4, 4) = 1;
		// 0.5 gives -1.
		return Math.floorDiv(value().precision() - value().scale() - 1, 4);
	}

	/** @return 10000 to the power n */
	public BigFloat pow2(final int n) {
		return field.of(BigDecimal.ONE.scaleByPowerOfTen(4 * n));
	}

	/** @return the number of digits of base 10000 */
	public int bits() {
		return field.digits();
	}

	/** @return the magnitude of x with the sign of y */
	public static BigFloat quotient(final BigFloat x, final BigFloat y) {
		return x.sign == y.sign ? x : x.negate();
	}

	public boolean isAbove(final BigFloat x) {
		// Any comparison with NaN is false.
		return !isNaN() && !x.isNaN() && compare(x) > 0;
	}

	public boolean isBelow(final BigFloat x) {
		return !isNaN() && !x.isNaN() && compare(x) < 0;
	}

	private boolean isZero() {
		return kind == FINITE && value().signum() == 0;
	}

	private int compare(final BigFloat x) {
		if (kind == INFINITE || x.kind == INFINITE) {
			// Infinities rank as ±2 and finite numbers as 0, so -infinity < any finite number <
			// +infinity.
			final int a = kind == INFINITE ? 2 * sign : 0;
			final int b = x.kind == INFINITE ? 2 * x.sign : 0;
			return a != b ? Integer.compare(a, b) : kind == INFINITE ? 0 : value().compareTo(x.value());
		}
		// By value, so 1.0 equals 1.00 and +0 equals -0.
		return value().compareTo(x.value());
	}

	@Override
	public boolean equals(final Object other) {
		// NaN equals nothing, not even itself.
		return other instanceof BigFloat && !isNaN() && !((BigFloat) other).isNaN() && compare((BigFloat) other) == 0;
	}

	@Override
	public int hashCode() {
		// Trailing zeros are stripped so numbers equal by compare hash alike: 1.0 and 1.00 both
		// hash as 1.
		return kind == FINITE ? value().stripTrailingZeros().hashCode() : 31 * kind + sign;
	}

	@Override
	public String toString() {
		return isNaN() ? "NaN" : kind == INFINITE ? (sign < 0 ? "-Infinity" : "Infinity") : value().toString();
	}

	// For subclasses that round the number themselves (RoundingDecimal): the number as digits of base 10000
	// (digits[0] the lowest, the point before the highest) times 10000 to the power exponent; value() follows them
	// where they were changed.
	int[] digits;
	int exponent;
	private int[] packed;
	private int packedExponent;

	public BigFloat(final NumberFactory field) {
		this(field, 0L);
	}

	public BigFloat(final NumberFactory field, final byte x) {
		this(field, (long) x);
	}

	public BigFloat(final NumberFactory field, final int x) {
		this(field, (long) x);
	}

	public BigFloat(final NumberFactory field, final long x) {
		// A zero from an integer is always +0.
		this(field, BigDecimal.valueOf(x), x < 0 ? -1 : 1, FINITE);
	}

	public BigFloat(final NumberFactory field, final double x) {
		// 1/x < 0 catches -0.0, for which x < 0 is false; new BigDecimal(0.1) is the exact binary
		// value, rounded by the constructor.
		this(field, Double.isNaN(x) || Double.isInfinite(x) ? BigDecimal.ZERO : new BigDecimal(x),
				x < 0 || 1 / x < 0 ? -1 : 1, Double.isNaN(x) ? QNAN : Double.isInfinite(x) ? INFINITE : FINITE);
	}

	public BigFloat(final NumberFactory field, final String text) {
		this(field.parse(text));
	}

	public BigFloat(final NumberFactory field, final byte sign, final byte kind) {
		this(field, BigDecimal.ZERO, sign, kind);
	}

	private void unpack() {
		digits = new int[field.digits()];
		exponent = 0;
		if (kind == FINITE && value.signum() != 0) {
			final BigDecimal a = value.abs();
			// Base-10000 places above the point: 12345 with 3 digits gives exponent 2 and digits
			// {0, 2345, 1}, lowest first.
			exponent = Math.floorDiv(a.precision() - a.scale() - 1, 4) + 1;
			BigInteger m = a.scaleByPowerOfTen(4 * (digits.length - exponent)).setScale(0, RoundingMode.HALF_EVEN)
					.toBigInteger();
			// Rounding can carry into one more place: with one digit 9999.6 rounds to 10000, so it
			// becomes 1 with exponent 2.
			if (m.bitLength() > 0 && m.toString().length() > 4 * digits.length) {
				m = m.divide(BigInteger.valueOf(10000));
				exponent++;
			}
			for (int i = 0; i < digits.length; i++) {
				digits[i] = m.mod(BigInteger.valueOf(10000)).intValue();
				m = m.divide(BigInteger.valueOf(10000));
			}
		}
		// Snapshot of digits and exponent; value() rebuilds only when they differ from it.
		packed = digits.clone();
		packedExponent = exponent;
	}

	private BigDecimal value() {
		if (exponent != packedExponent || !Arrays.equals(digits, packed)) {
			BigDecimal m = BigDecimal.ZERO;
			for (int i = digits.length - 1; i >= 0; i--) {
				m = m.scaleByPowerOfTen(4).add(BigDecimal.valueOf(digits[i]));
			}
			// The sign is applied here because the digits hold the magnitude only.
			value = m.scaleByPowerOfTen(4 * (exponent - digits.length)).multiply(BigDecimal.valueOf(sign));
			packed = digits.clone();
			packedExponent = exponent;
		}
		return value;
	}

	/** Moves the digits one place down, the highest becoming zero, and the exponent one up. */
	protected void shiftLeft() {
		// The lowest digit is lost, so the value changes unless it was zero.
		System.arraycopy(digits, 1, digits, 0, digits.length - 1);
		digits[digits.length - 1] = 0;
		exponent++;
	}

	/**
	 * Rounds the number to its digits, which are at full precision already: the number is the digits from now on.
	 *
	 * @return the flag raised: 16 (inexact) where bits were lost before, else 0
	 */
	public int roundToPrecision(final int inexactBits) {
		// Clearing the snapshot makes value() rebuild from the digits on its next call.
		packed = null;
		if (inexactBits == 0) {
			return 0;
		}
		// Mode 16 is set on the shared context as well as returned.
		field.setMode(16);
		return 16;
	}

	public BigFloat newInstance() {
		return new BigFloat(field);
	}

	public BigFloat newInstance(final byte x) {
		return new BigFloat(field, x);
	}

	public BigFloat newInstance(final int x) {
		return new BigFloat(field, x);
	}

	public BigFloat newInstance(final long x) {
		return new BigFloat(field, x);
	}

	public BigFloat newInstance(final double x) {
		return new BigFloat(field, x);
	}

	public BigFloat newInstance(final String text) {
		return parse(text);
	}

	public BigFloat newInstance(final BigFloat d) {
		return withValue(d);
	}

	public BigFloat newInstance(final byte sign, final byte kind) {
		return rational(sign, kind);
	}

	/** @return the neighbour of this number toward the target */
	public BigFloat nextAfter(final BigFloat target) {
		if (equals(target)) {
			// Equal numbers give the target at this precision, so -0 toward +0 gives +0.
			return withValue(target);
		}
		// One unit in the last of 4·bits() decimal places: with 2 digits, 123.4 has intLog10 2 and
		// step 10^-5.
		final BigFloat step = power10(intLog10() - 4 * bits() + 1);
		return isBelow(target) ? add(step) : subtract(step);
	}

	/** @return 10 to the power e */
	public BigFloat power10(final int e) {
		return field.of(BigDecimal.ONE.scaleByPowerOfTen(e));
	}

	/** @return the power of 10 that brings this into [1, 10) */
	public int intLog10() {
		// 1234.5 gives 3; zero and non-finite numbers give 0.
		return kind != FINITE || isZero() ? 0 : value().precision() - value().scale() - 1;
	}

	public BigFloat power10K(final int e) {
		return pow2(e);
	}

	public NumberFactory getField() {
		return context();
	}

	public int getRadixDigits() {
		return bits();
	}

	public BigFloat getZero() {
		return zero();
	}

	public BigFloat trap(final int flag, final String operation, final BigFloat operand, final BigFloat result) {
		return raise(flag, operation, operand, result);
	}

	public boolean lessThan(final BigFloat x) {
		return isBelow(x);
	}

	public BigFloat copySign(final BigFloat x, final BigFloat y) {
		return quotient(x, y);
	}
}
