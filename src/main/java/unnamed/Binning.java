package unnamed;

/** Finds the point of a grid nearest to a value. */
public final class Binning {

	private Binning() {
	}

	/** @return the point of the grid at the least distance from x */
	public static Bin toBin(final double[] x, final PointGrid grid, final DistanceMeasure distance) {
		final int columns = grid.getColumnCount();
		// Stays null, and is returned so, when the grid has no points or no distance is below
		// infinity.
		Bin best = null;
		double min = Double.POSITIVE_INFINITY;
		for (int r = 0; r < grid.getRowCount(); r++) {
			for (int c = 0; c < columns; c++) {
				final double[] point = grid.getPoint(r, c);
				final double d = distance.computeDistance(x, point);
				if (d < min) {
					min = d;
					// Row by row index: row 2, column 1 of 4 columns gives 9.
					best = new Bin(r * columns + c, point);
				}
			}
		}
		return best;
	}
}
