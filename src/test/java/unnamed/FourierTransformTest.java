/*
 * Checks ComplexFourierTransform against a direct discrete Fourier sum over eight values. The
 * unscaled forward transforms, from complex and from real input, must match the sum, and the
 * scaled inverse must return the input. The forward real transform must equal the sum divided by
 * the length, and a length that is not a power of two must be rejected.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class FourierTransformTest {

	/**
	 * Eight values, a power of two, as the transforms require.
	 */
	private static final double[] DATA = { 1, 4, -2, 0.5, 3, -1, 2, 7 };

	/** X_k = sum x_n e^(-2 pi i k n / N), computed directly. */
	private static double[] dft(final double[] x, final int k) {
		double re = 0;
		double im = 0;
		for (int n = 0; n < x.length; n++) {
			// The angle -2πkn/N for each term. Adding x[n]cos and x[n]sin gives the real and
			// imaginary parts of X_k.
			final double a = -2 * Math.PI * k * n / x.length;
			re += x[n] * Math.cos(a);
			im += x[n] * Math.sin(a);
		}
		return new double[] { re, im };
	}

	@Test
	void forwardTransformMatchesDirectSum() {
		final Complex[] in = new Complex[DATA.length];
		for (int i = 0; i < DATA.length; i++) {
			in[i] = new Complex(DATA[i], 0);
		}
		final ComplexFourierTransform fft = new ComplexFourierTransform();
		final Complex[] out = fft.forwardComplexTransform(in);
		// The real-input version gets the same data and must give the same unscaled result as the
		// complex one.
		final Complex[] real = fft.forwardRealUnscaled(DATA);
		for (int k = 0; k < DATA.length; k++) {
			final double[] expected = dft(DATA, k);
			assertEquals(expected[0], out[k].getReal(), 1e-9);
			assertEquals(expected[1], out[k].getImaginary(), 1e-9);
			assertEquals(expected[0], real[k].getReal(), 1e-9);
			assertEquals(expected[1], real[k].getImaginary(), 1e-9);
		}
		// Only the real parts are checked after the round trip, since the input had no imaginary
		// part.
		final Complex[] back = fft.inverseComplexTransformScaled(out);
		for (int i = 0; i < DATA.length; i++) {
			assertEquals(DATA[i], back[i].getReal(), 1e-9);
		}
	}

	@Test
	void forwardRealTransformIsForwardScaledByLength() {
		final Complex[] out = new ComplexFourierTransform().forwardRealTransform(DATA);
		for (int k = 0; k < DATA.length; k++) {
			final double[] expected = dft(DATA, k);
			// Each bin is the direct sum divided by N = 8.
			assertEquals(expected[0] / DATA.length, out[k].getReal(), 1e-9);
			assertEquals(expected[1] / DATA.length, out[k].getImaginary(), 1e-9);
		}
	}

	@Test
	void lengthMustBePowerOfTwo() {
		// Three values cannot be halved down to single points, so the transform throws
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class,
				() -> new ComplexFourierTransform().forwardRealUnscaled(new double[] { 1, 2, 3 }));
	}
}
