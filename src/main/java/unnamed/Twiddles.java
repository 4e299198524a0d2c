package unnamed;

/** The n-th roots of unity, the twiddle factors of a fast Fourier transform. */
public class Twiddles {

	private int count;
	private boolean forward;
	private double[] real = new double[0];
	private double[] imaginary = new double[0];

	/**
	 * Computes the roots for a transform of the given length: a positive
	 * length for a forward transform, a negative one for an inverse.
	 */
	public void computeRoots(final int n) {
		if (n == 0) {
			throw ExceptionFactory.createIllegalArgumentException(ErrorKeys.NOT_STRICTLY_POSITIVE, n);
		}
		// The direction is set before the cache check, so one cached table serves forward and
		// inverse transforms alike.
		forward = n > 0;
		final int size = Math.abs(n);
		// Same length as last time: the roots are kept, not recomputed.
		if (size == count) {
			return;
		}
		final double t = 2.0 * Math.PI / size;
		real = new double[size];
		imaginary = new double[size];
		for (int i = 0; i < size; i++) {
			real[i] = Math.cos(i * t);
			imaginary[i] = Math.sin(i * t);
		}
		count = size;
	}

	/** @return true when the roots run clockwise, as a forward transform takes them */
	public boolean isInverse() {
		return forward;
	}

	public double getReal(final int k) {
		return real[k];
	}

	public double getImaginary(final int k) {
		// A forward transform takes the conjugate root exp(-2πik/n); the table holds the positive
		// angle.
		return forward ? -imaginary[k] : imaginary[k];
	}
}
