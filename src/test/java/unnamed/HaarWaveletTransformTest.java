/*
 * Checks HaarWaveletTransform: its inverse undoes it, it sums and differences as worked out below,
 * it samples a function over a range, and it refuses a length of 3.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HaarWaveletTransformTest {

	@Test
	void inverseUndoesTheTransform() {
		HaarWaveletTransform t = new HaarWaveletTransform();
		// A single 1 at position 0 spreads to every output unscaled: {1, 1, 1, 1}.
		assertArrayEquals(new double[] { 1, 1, 1, 1 }, t.transformDoubles(new double[] { 1, 0, 0, 0 }), 0);
		double[] x = { 3, -1, 4, 1, 5, 9, 2, 6 };
		assertArrayEquals(x, t.transform(t.transform(x, TransformMode.STANDARD), TransformMode.INVERSE), 1e-12);
		// The outputs are 1+2+3+4 = 10, 1-2+3-4 = -2, 1+2-3-4 = -4 and 1-2-3+4 = 0.
		assertArrayEquals(new int[] { 10, -2, -4, 0 }, t.transform(new int[] { 1, 2, 3, 4 }));
		// Sampling the identity 4 times from 0 to 4 gives the points 0, 1, 2 and 3, so the end of
		// the range is left out.
		double[] sampled = t.transformRange(v -> v, 0, 4, 4, TransformMode.STANDARD);
		assertArrayEquals(t.transformDoubles(new double[] { 0, 1, 2, 3 }), sampled, 0);
		assertThrows(SizeException.class, () -> t.transformDoubles(new double[3]));
	}
}
