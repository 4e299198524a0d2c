package unnamed;

/**
 * A cell of a sheet row ({@link Track}), as a {@link NodeHandler} is told of it.
 */
public interface CellPosition {
}
