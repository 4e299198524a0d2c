/*
 * Checks MatrixBuilder's averaged and expanded distance matrices on a 2x2 NodeGrid of one-value
 * nodes, using the absolute difference as distance, and NodeGrid's neighbour lookup at an edge.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NodeGridTest {

    private static final DistanceFunction DISTANCE = (a, b) -> Math.abs(a[0] - b[0]);

    @Test
    void distanceMatrixOfAGrid() {
        // Node values: (0,0)=0, (0,1)=1, (1,0)=2, (1,1)=4.
        NodeGrid grid = new NodeGrid(new double[][][] { { { 0 }, { 1 } }, { { 2 }, { 4 } } }, false, false);
        double[][] averaged = new MatrixBuilder(false, DISTANCE).buildMatrix(grid);
        // Mean distance from node value 0 to 1, 2 and 4 is (1+2+4)/3; for node value 4 it is
        // (4+2+3)/3.
        assertEquals((1 + 2 + 4) / 3.0, averaged[0][0], 1e-12);
        assertEquals((4 + 2 + 3) / 3.0, averaged[1][1], 1e-12);
        double[][] expanded = new MatrixBuilder(true, DISTANCE).buildMatrix(grid);
        // A 2x2 grid expands to 2*2+1 = 5 rows.
        assertEquals(5, expanded.length);
        assertEquals(1, expanded[1][2], 0); // between (0,0) and (0,1)
        assertEquals(2, expanded[2][1], 0); // between (0,0) and (1,0)
        // The mean of the two diagonals: |0-4| = 4 and |1-2| = 1.
        assertEquals(0.5 * (4 + 1), expanded[2][2], 1e-12);
        // Without wrapping there is no neighbour past the last column.
        assertNull(grid.getNeighbour(1, 1, HorizontalOffset.ADJACENT, VerticalOffset.CENTER));
        NodeGrid ring = new NodeGrid(new double[][][] { { { 0 }, { 1 } } }, false, true);
        // With the third argument true, the lookup wraps: column 1's adjacent neighbour in a
        // 2-column row is column 0.
        assertSame(ring.getNode(0, 0), ring.getNeighbour(0, 1, HorizontalOffset.ADJACENT, VerticalOffset.CENTER));
    }
}
