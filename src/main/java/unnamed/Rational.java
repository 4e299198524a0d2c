package unnamed;

import java.io.Serializable;

/**
 * A TIFF rational value: a numerator over a denominator.
 */
public class Rational extends Number implements Serializable {

	private static final long serialVersionUID = 1L;

	private int numerator;
	private int denominator;

	public Rational(int numerator, int denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public int getNumerator() {
		return numerator;
	}

	public int getDenominator() {
		return denominator;
	}

	/// Divides by num / den, as to turn a resolution per inch into one per centimetre.
	public void clamp(int num, int den) {
		// Divides by num / den: 300/1 with (254, 100) becomes 30000/254, about 118.1. The products
		// are ints and wrap past 2^31 - 1.
		numerator *= den;
		denominator *= num;
	}

	@Override
	public double doubleValue() {
		// A zero denominator gives infinity or NaN, as double division does, not an exception.
		return (double) numerator / denominator;
	}

	@Override
	public float floatValue() {
		return (float) doubleValue();
	}

	@Override
	public int intValue() {
		// Truncates toward zero: 7/2 gives 3, and -7/2 gives -3.
		return (int) doubleValue();
	}

	@Override
	public long longValue() {
		return (long) doubleValue();
	}

	@Override
	public String toString() {
		return numerator + "/" + denominator;
	}
}
