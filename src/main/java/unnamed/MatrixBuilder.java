/*
 * Builds a matrix of feature distances over a NodeGrid with the given DistanceFunction, and the
 * expanded flag picks the layout. The expanded form interleaves nodes and distances in a (2m+1) by
 * (2n+1) array, where node (i,j) sits at odd cell (2i+1, 2j+1) and its neighbour distances fill
 * the cells beside it. Row 0 and column 0 then copy the last row and column. The averaged form is
 * m by n and holds each node's mean distance to its neighbours in the grid's graph.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class MatrixBuilder implements GridMatrixFunction {

    /**
     * True picks the interleaved (2m+1) by (2n+1) layout, false picks the m by n averaged one.
     */
    private final boolean expanded;

    private final DistanceFunction metric;

	public double[][] buildMatrix(final NodeGrid grid) {
		if (expanded) {
			return buildExpandedMatrix(grid);
		} else {
			return buildAveragedMatrix(grid);
		}
	}

    public MatrixBuilder(final boolean e, final DistanceFunction m) {
        expanded = e;
        metric = m;
    }

    private double[][] buildExpandedMatrix(final NodeGrid grid) {

        final int m = grid.getRows();
		final int n = grid.getColumns();

		/*
         * Build the expanded matrix, which is (m * 2 + 1) * (n * 2 + 1) large.
		 */

        final double[][] matrix = new double[2 * m + 1][2 * n + 1];

		/*
         * First build the off-diagonal elements, which are all the direct
		 * distance between considered pixels.
		 */

        for (int i = 0; i < m; i++) {

            // The node's odd row index, e.g. i = 2 gives row 5; even rows hold the distances
            // between node rows.
            final int k = 2 * i + 1;

            for (int j = 0; j < n; j++) {

                final int l = 2 * j + 1;

                final double[] c = grid.getNode(i, j).getFeatures();

                /*
                 * Left neighbour.
				 */

                GraphNode nb = grid.getNeighbour(i, j, HorizontalOffset.ADJACENT,
                        VerticalOffset.CENTER);

                if (nb != null) {

                    final double[] pixel = nb.getFeatures();

                    final double d = metric.distance(c, pixel);
                    // Stored one column to the right of the node's cell; where no neighbour exists
                    // the cell stays 0.
                    matrix[k][l + 1] = d;

                }

                /*
                 * Up neighbour.
				 */

                nb = grid.getNeighbour(i, j, HorizontalOffset.CENTER, VerticalOffset.ADJACENT);

                if (nb != null) {

                    final double[] pixel = nb.getFeatures();

                    final double d = metric.distance(c, pixel);
                    // Stored one row below the node's cell.
                    matrix[k + 1][l] = d;

                }
            }
        }

		/*
         * Now build the diagonal elements, which are 0.5 times the sums of the
		 * closests neighbours.
		 */

        for (int i = 0; i < m; i++) {

            final int k = 2 * i + 1;

            for (int j = 0; j < n; j++) {

                final int l = 2 * j + 1;

                final GraphNode center = grid.getNode(i, j);

                /*
                 * Left neighbour.
				 */

                final GraphNode left = grid.getNeighbour(i, j, HorizontalOffset.ADJACENT,
                        VerticalOffset.CENTER);

                /*
				 * Upper neighbour.
				 */

                final GraphNode up = grid.getNeighbour(i, j, HorizontalOffset.CENTER,
                        VerticalOffset.ADJACENT);

                /*
                 * Upper left neighbour.
				 */

                final GraphNode corner = grid.getNeighbour(i, j, HorizontalOffset.ADJACENT,
                        VerticalOffset.ADJACENT);

                double d1 = 0, d2 = 0;

                if (corner != null) {
                    d1 = metric.distance(center.getFeatures(), corner.getFeatures());
                }

                if (left != null && up != null) {
                    d2 = metric.distance(left.getFeatures(), up.getFeatures());
                }

                // The cell where the two distance lines cross averages the two diagonal distances;
                // if only one diagonal exists, the cell holds half of that distance.
                final double avg = 0.5 * (d1 + d2);
                matrix[k + 1][l + 1] = avg;
            }
        }

		/*
		 * Handle the periodic boundary, by copying relevant values.
		 */

        final int p = matrix.length - 1;
        // Row 0 becomes the same array as the last row, not a copy, so writes through either index
        // show in both; with m = 2 there are 5 rows and p = 4.
        matrix[0] = matrix[p];

        final int q = matrix[0].length - 1;
        for (int k = 0; k < p; k++) {
            // At k = 0 this writes into the shared row, so the last row's first cell changes too.
            matrix[k][0] = matrix[k][q];
        }

		return matrix;

    }


    private double[][] buildAveragedMatrix(final NodeGrid grid) {

		final int m = grid.getRows();
		final int n = grid.getColumns();

		// One cell per node, with no gaps between nodes.
		final double[][] matrix = new double[m][n];

		final DependencyGraph graph = grid.getGraph();

		for (int i = 0; i < m; i++) {
			for (int j = 0; j < n; j++) {

				/*
				 * Get the grid node.
				 */

				final GraphNode center = grid.getNode(i, j);

                /*
                 * Average distance to all vertices.
				 */

                final Collection neighbours = graph.neighborsOfNode(center);
                final double[] c = center.getFeatures();

                double sum = 0;
                double avg;
                int k = 0;
                final Iterator it = neighbours.iterator();
                while (it.hasNext()) {
                    final GraphNode nb = (GraphNode) it.next();

                    k++;

                    final double[] pixel = nb.getFeatures();
                    double d = metric.distance(c, pixel);
                    sum += d;
                }

                // A node with no neighbours gives 0.0 / 0, so its cell becomes NaN.
                avg = sum / k;
                matrix[i][j] = avg;
            }
		}

		return matrix;
	}
}
