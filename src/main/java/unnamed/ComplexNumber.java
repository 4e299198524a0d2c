package unnamed;

/**
 * A complex number real + imaginary i.
 */
public class ComplexNumber {
	public static final ComplexNumber ZERO = new ComplexNumber(0, 0);
	private final double real;
	private final double imaginary;

	public ComplexNumber(double real, double imaginary) {
		this.real = real;
		this.imaginary = imaginary;
	}

	public double getReal() {
		return real;
	}

	public double getImaginary() {
		return imaginary;
	}

	public double abs() {
		return Math.hypot(real, imaginary);
	}

	public ComplexNumber add(ComplexNumber c) {
		return new ComplexNumber(real + c.real, imaginary + c.imaginary);
	}

	public ComplexNumber subtract(ComplexNumber c) {
		return new ComplexNumber(real - c.real, imaginary - c.imaginary);
	}

	public ComplexNumber multiply(ComplexNumber c) {
		return new ComplexNumber(real * c.real - imaginary * c.imaginary, real * c.imaginary + imaginary * c.real);
	}

	public ComplexNumber divide(ComplexNumber c) {
		double d = c.real * c.real + c.imaginary * c.imaginary;
		return new ComplexNumber((real * c.real + imaginary * c.imaginary) / d, (imaginary * c.real - real * c.imaginary) / d);
	}

	/** The square root with a non-negative real part. */
	public ComplexNumber sqrt() {
		if (real == 0 && imaginary == 0) return ZERO;
		double t = Math.sqrt((Math.abs(real) + abs()) / 2);
		if (real >= 0) return new ComplexNumber(t, imaginary / (2 * t));
		return new ComplexNumber(Math.abs(imaginary) / (2 * t), Math.copySign(t, imaginary));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ComplexNumber && ((ComplexNumber) o).real == real && ((ComplexNumber) o).imaginary == imaginary;
	}

	@Override
	public int hashCode() {
		return 37 * Double.hashCode(real) + Double.hashCode(imaginary);
	}
}
