package unnamed;

/**
 * Turns a grid of nodes into a matrix of values.
 */
public interface GridMatrixFunction {
    /**
     * Maps the whole node grid to one matrix of values.
     */
    double[][] buildMatrix(NodeGrid grid);
}
