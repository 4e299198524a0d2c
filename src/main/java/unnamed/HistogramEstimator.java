/*
 * Builds a rows-by-columns count matrix by mapping each data point to a bin, then to a grid cell,
 * and incrementing that cell. When normalize is set, the counts become fractions of the total.
 */
package unnamed;

import java.util.Iterator;

public class HistogramEstimator implements MatrixBuilder2 {

    private final boolean normalize;
    private final DistanceMeasure binner;

    public HistogramEstimator(boolean normalize, DistanceMeasure binner) {
        this.normalize = normalize;
        this.binner = binner;
    }

    @Override
    public double[][] computeMatrix(PointGrid grid, Iterable<double[]> data) {

        final int rows = grid.getRowCount();
        final int cols = grid.getColumnCount();

        CellLocator locator = new CellLocator(grid);

        int numVectors = 0;
        double[][] mat = new double[rows][cols];
        Iterator<double[]> it = data.iterator();
        while (it.hasNext()) {
            double[] xpoint = it.next();
            Bin bin = Binning.toBin(xpoint, grid, binner);
            Cell point = locator.locate(bin);
            int rowIdx = point.getRow();
            int colIdx = point.getColumn();
            mat[rowIdx][colIdx] += 1;
            numVectors += 1;
        }

        if (normalize) {
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    // If 3 of 4 points fall in one cell, that cell becomes 0.75; on empty data
                    // every cell becomes 0/0, which is NaN.
                    final double value = mat[i][j] / numVectors;
                    mat[i][j] = value;
                }
            }
        }

        return mat;
    }

}
