/*
 * Reduces every int-built fraction by the greatest common divisor and moves any minus sign onto
 * the numerator, so equal values share one form; equals and hashCode then compare the two fields
 * directly.
 */
package unnamed;

/**
 * A rational number numerator / denominator, kept in lowest terms with a positive denominator.
 */
public class Fraction extends Number {
	private static final long serialVersionUID = 1L;
	public final int numerator;
	public final int denominator;

	public Fraction(int numerator, int denominator) {
		if (denominator == 0) throw new MathException2(ErrorConstants.ZERO_NORM, numerator, denominator);
		if (denominator < 0) {
			numerator = -numerator;
			denominator = -denominator;
		}
		// For (4, -6): the sign flip gives (-4, 6), gcd(4, 6) is 2, and the result is -2/3; zero
		// numerators reduce to 0/1 since gcd(0, d) is d.
		int g = gcd(Math.abs(numerator), denominator);
		this.numerator = numerator / g;
		this.denominator = denominator / g;
	}

	/** The fraction nearest to the value. */
	public Fraction(double value) {
		Fraction f = RationalApproximator.toFraction(value);
		this.numerator = f.numerator;
		this.denominator = f.denominator;
	}

	/** The fraction n / d reduced so that both fit in an int. */
	public static Fraction create(long n, long d) {
		// Dividing by the gcd while still in long lets, for example, 6000000000/9000000000 shrink
		// to 2/3 before the cast.
		long g = gcd(Math.abs(n), Math.abs(d));
		return new Fraction((int) (n / g), (int) (d / g));
	}

	private static int gcd(int a, int b) {
		return (int) gcd((long) a, (long) b);
	}

	private static long gcd(long a, long b) {
		while (b != 0) {
			long t = a % b;
			a = b;
			b = t;
		}
		// Both inputs zero yield 1, so callers never divide by zero.
		return a == 0 ? 1 : a;
	}

	public int getNumerator() {
		return numerator;
	}

	public int getDenominator() {
		return denominator;
	}

	public Fraction negate() {
		return new Fraction(-numerator, denominator);
	}

	@Override
	public double doubleValue() {
		return (double) numerator / denominator;
	}

	@Override
	public float floatValue() {
		return (float) doubleValue();
	}

	@Override
	public int intValue() {
		// Truncates toward zero: -7/2 gives -3.
		return (int) doubleValue();
	}

	@Override
	public long longValue() {
		return (long) doubleValue();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Fraction && ((Fraction) o).numerator == numerator && ((Fraction) o).denominator == denominator;
	}

	@Override
	public int hashCode() {
		return 37 * numerator + denominator;
	}

	@Override
	public String toString() {
		// Whole numbers print without a denominator, e.g. 4 rather than 4/1.
		return denominator == 1 ? Integer.toString(numerator) : numerator + "/" + denominator;
	}
}
