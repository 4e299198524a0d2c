/*
 * Checks that DecoratedFunction wraps a ParametricCurve and weights it by a matrix, here twice the
 * 3 by 3 identity. The asserts cover the scaled derivative, the derived start and length, values
 * computed by the wrapper itself, and a second derivative passed through unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DecoratedFunctionTest {

	@Test
	void weightsTheJacobianAndResiduals() {
		// A fixed inner curve: a 3 by 2 matrix for getPoint, {1, 1, 1} for getDerivative and {5,
		// 6} for getSecondDerivative, while evaluateAt and derivativeAt return null.
		ParametricCurve inner = new ParametricCurve() {
			public Metric getPoint() {
				return new DenseMatrix3(new double[][] { { 1, 0 }, { 0, 1 }, { 1, 1 } }, false);
			}

			public Tile getDerivative() {
				return new TileImpl(new double[] { 1, 1, 1 }, false);
			}

			public Tile getSecondDerivative() {
				return new TileImpl(new double[] { 5, 6 }, false);
			}

			public Metric evaluateAt(double t) {
				return null;
			}

			public Tile derivativeAt(double t) {
				return null;
			}

			public double getStart() {
				return 0;
			}

			public double getLength() {
				return 0;
			}
		};
		Metric twice = new DenseMatrix3(new double[][] { { 2, 0, 0 }, { 0, 2, 0 }, { 0, 0, 2 } }, false);
		// The factory lambda ignores its argument and always hands back the inner curve.
		ParametricCurve c = new DecoratedFunction(p -> inner, twice).wrap(new TileImpl(new double[] { 5, 6 }, false));
		// Each entry of {1, 1, 1} is doubled by the weight matrix.
		assertArrayEquals(new double[] { 2, 2, 2 }, c.getDerivative().toArray(), 0);
		// The start is the length of the weighted vector: the square root of 4 + 4 + 4, which is
		// sqrt(12).
		assertEquals(Math.sqrt(12), c.getStart(), 1e-12);
		assertEquals(2, c.getLength(), 1e-12);
		// The inner evaluateAt returns null, so this value is computed by the wrapper itself.
		assertEquals(1.0 / 6, c.evaluateAt(1e-10).getEntry(0, 0), 1e-12);
		assertEquals(Math.sqrt(1.0 / 6), c.derivativeAt(1e-10).getEntry(1), 1e-12);
		assertArrayEquals(new double[] { 5, 6 }, c.getSecondDerivative().toArray(), 0);
	}
}
