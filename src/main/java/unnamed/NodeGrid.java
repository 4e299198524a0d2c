package unnamed;

/**
 * Nodes on a grid of rows and columns, each linked in its graph to the up to eight around it; the rows and the
 * columns may wrap around.
 */
public class NodeGrid {
    private final DependencyGraph graph;
    private final GraphNode[][] nodes;
    private final boolean wrapRows;
    private final boolean wrapColumns;

    /** The grid of the given features, features[row][column]. */
    public NodeGrid(double[][][] features, boolean wrapRows, boolean wrapColumns) {
        this.wrapRows = wrapRows;
        this.wrapColumns = wrapColumns;
        graph = new DependencyGraph(0, features[0][0].length);
        nodes = new GraphNode[features.length][features[0].length];
        for (int i = 0; i < nodes.length; i++) {
            for (int j = 0; j < nodes[i].length; j++) {
                nodes[i][j] = graph.getNode(graph.addNode(features[i][j]));
            }
        }
        for (int i = 0; i < nodes.length; i++) {
            for (int j = 0; j < nodes[i].length; j++) {
                for (int di = -1; di <= 1; di++) {
                    for (int dj = -1; dj <= 1; dj++) {
                        GraphNode other = at(i + di, j + dj);
                        if (other != null && other != nodes[i][j]) {
                            graph.addEdge(nodes[i][j], other);
                        }
                    }
                }
            }
        }
    }

    /** The node at row i and column j, wrapped where the grid wraps, else null outside it. */
    private GraphNode at(int i, int j) {
        int rows = getRows(), columns = getColumns();
        if (wrapRows) {
            i = Math.floorMod(i, rows);
        }
        if (wrapColumns) {
            j = Math.floorMod(j, columns);
        }
        return i < 0 || i >= rows || j < 0 || j >= columns ? null : nodes[i][j];
    }

    public int getRows() {
        return nodes.length;
    }

    public int getColumns() {
        return nodes[0].length;
    }

    public DependencyGraph getGraph() {
        return graph;
    }

    public GraphNode getNode(int i, int j) {
        return nodes[i][j];
    }

    /** The node next to (i, j): in the next column and/or the next row, or null where there is none. */
    public GraphNode getNeighbour(int i, int j, HorizontalOffset h, VerticalOffset v) {
        return at(i + (v == VerticalOffset.ADJACENT ? 1 : 0), j + (h == HorizontalOffset.ADJACENT ? 1 : 0));
    }
}
