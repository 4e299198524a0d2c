package unnamed;

/**
 * A node of the tile tree that {@link TileBounds} holds.
 */
public class TileNode {
}
