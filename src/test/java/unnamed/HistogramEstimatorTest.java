/*
 * Checks that the histogram estimator counts each data value at the grid point nearest to it,
 * either as raw counts or as fractions of all values. The grid has one row with two points, and
 * the distance is the absolute difference.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class HistogramEstimatorTest {

	/** Two points in a row, at 0 and 10. */
	private static final PointGrid GRID = new PointGrid() {
		public int getRowCount() {
			return 1;
		}

		public int getColumnCount() {
			return 2;
		}

		public double[] getPoint(int row, int column) {
			return new double[] { 10 * column };
		}
	};

	@Test
	void eachValueCountsAtItsNearestPoint() {
		final DistanceMeasure distance = (a, b) -> Math.abs(a[0] - b[0]);
		final Iterable<double[]> data = Arrays.asList(new double[] { 1 }, new double[] { 4 }, new double[] { 9 });
		// Values 1 and 4 lie nearer to 0 than to 10, and 9 lies nearer to 10, so the raw counts
		// are 2 and 1. With the flag set to true, each count is divided by the three values,
		// giving 2/3 and 1/3.
		assertArrayEquals(new double[] { 2, 1 }, new HistogramEstimator(false, distance).computeMatrix(GRID, data)[0], 0);
		assertArrayEquals(new double[] { 2 / 3.0, 1 / 3.0 },
				new HistogramEstimator(true, distance).computeMatrix(GRID, data)[0], 1e-15);
	}
}
