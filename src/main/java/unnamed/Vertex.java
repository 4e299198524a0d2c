package unnamed;

/**
 * A corner point of a {@link Triangle}.
 */
public class Vertex extends Vector2F {
}
