/*
 * Builds three ValueKind2 points from a: ORIGIN, (2a+1, a+1) and (a, a+1); a = 2 gives ORIGIN, (5,
 * 3) and (2, 3).
 */
package unnamed;

public final class TriangleFactory implements TriangleSource {
    public ValueKind2[] createTriangles(final int a) {
        final int v = a + 1;
        return new ValueKind2[] { ValueKind2.ORIGIN, new ValueKind2(a + v, v), new ValueKind2(a, v) };
    }

}
