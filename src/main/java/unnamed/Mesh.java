package unnamed;

/**
 * A mesh of triangles in space.
 */
public interface Mesh {
    /** Adds the triangle a, b, c with its face normal (null: worked out from the corners) and texture coordinates. */
    Mesh addTriangle(Record2 a, Record2 b, Record2 c, Record2 normal, Vector2F uvA, Vector2F uvB, Vector2F uvC);

    /** Adds the triangle a, b, c with a normal worked out from its corners. */
    Mesh addTriangle(Record2 a, Record2 b, Record2 c);
}
