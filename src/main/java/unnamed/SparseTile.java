package unnamed;

/**
 * Base of the vectors that store only their non-zero entries.
 */
public abstract class SparseTile extends Tile {
}
