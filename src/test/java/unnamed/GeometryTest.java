/*
 * Checks a mixed set of geometry types against hand-worked numbers. Covered are rotations and
 * matrices, boxes, triangles, rectangles hit by rays, tessellated spheres and height maps, and
 * sorting points by the side of a plane. Also covered are polygon clipping, a quad tree,
 * reflection off a sphere, pushed split points, ray and sphere hits, and triangles handing out
 * their vertices. Each test builds its own objects, so no state is shared between them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GeometryTest {

    @Test
    void quaternionTurnsOneVectorOntoAnother() {
        // the alignment turns its second vector onto its first
        Record2 from = new Record2(1, 0, 0);
        Record2 to = new Record2(0, 1, 0);
        // The quaternion is built from (to, from), so it turns the x axis onto the y axis.
        // Applying its matrix to from must therefore give (0, 1, 0).
        Record2 turned = Quaternion.fromTwoVectors(to, from).toMatrix4().transform(from);
        assertEquals(0f, turned.x, 1e-3f);
        assertEquals(1f, turned.y, 1e-3f);
        assertEquals(0f, turned.z, 1e-3f);
    }

    @Test
    void twelveValuesFillTheFirstThreeColumns() {
        // The values go in groups of three. Each of the first three groups is followed by 0 and
        // the last by 1, giving sixteen entries.
        Matrix4 m = new Matrix4(new double[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 });
        assertArrayEquals(new double[] { 1, 2, 3, 0, 4, 5, 6, 0, 7, 8, 9, 0, 10, 11, 12, 1 }, m.toDoubleArray(null));
    }

    @Test
    void boxTessellatesIntoTwelveTrianglesOnEightCorners() {
        // A centre of (1, 2, 3) and half size 0.5 give a minimum x of 0.5 and a maximum z of 3.5.
        // Six faces of two triangles each make twelve triangles on eight corners.
        BoundingBox box = new BoundingBox(new Record2(1, 2, 3), 0.5f);
        assertEquals(0.5f, box.getMin().x, 1e-6f);
        assertEquals(3.5f, box.getMax().z, 1e-6f);
        DefaultMesh mesh = (DefaultMesh) box.toMesh();
        assertEquals(12, mesh.faces.size());
        assertEquals(8, mesh.vertices.size());
        // (1.2, 2.4, 3) lies within 0.5 of the centre on every axis, but x = 2 goes past the
        // maximum x of 1.5.
        assertTrue(new Record2(1.2f, 2.4f, 3f).intersects(box));
        assertFalse(new Record2(2f, 2f, 3f).intersects(box));
    }

    @Test
    void triangleFindsNearestEdgePoint() {
        Triangle2 t = new Triangle2();
        // The point (1, -2) lies below the edge from (0, 0) to (4, 0), so its nearest edge point
        // is straight above it at (1, 0).
        t.setVertices(new Record2(0, 0, 0), new Record2(4, 0, 0), new Record2(0, 4, 0));
        Record2 p = t.nearestEdgePoint(new Record2(1, -2, 0));
        assertEquals(1f, p.x, 1e-6f);
        assertEquals(0f, p.y, 1e-6f);
    }

    @Test
    void rectangleMeetsRay() {
        // The rectangle spans x 2 to 4 and y -1 to 1. A ray from the origin along +x enters it at
        // (2, 0), and one along -x never reaches it, so it gets null.
        FloatRectangle r = new FloatRectangle(2, -1, 2, 2);
        ReadableVector2F hit = r.intersectRay(new Ray(0, 0, new Vector2F(1, 0)), 0, 10);
        assertEquals(2f, hit.getX(), 1e-6f);
        assertEquals(0f, hit.getY(), 1e-6f);
        assertNull(r.intersectRay(new Ray(0, 0, new Vector2F(-1, 0)), 0, 10));
        assertEquals(4, r.toPolygon().vertices.size());
    }

    @Test
    void sphereTessellatesOntoItsSurface() {
        // Tessellating at 8 must give more than 50 faces, and each vertex is checked at squared
        // distance 2 from the centre.
        DefaultMesh mesh = (DefaultMesh) new Tessellator(new SphereTransform(new Sphere(new Record2(1, 0, 0), 2))).tessellate(8);
        assertTrue(mesh.faces.size() > 50);
        for (Record2 v : mesh.vertices) {
            assertEquals(2f, v.distanceSquared(new Record2(1, 0, 0)), 1e-3f);
        }
    }

    @Test
    void heightMapIsHitFromAbove() {
        // A 4 by 4 grid with all heights zero except vertex (1, 1), which is raised to 3. A ray at
        // that vertex's x and z must hit at y = 3. The 3 by 3 cells, two triangles each, make 18
        // faces.
        HeightMap map = new HeightMap(4, 4, 1f);
        map.setHeights(new float[16]);
        map.setHeight(1, 1, 3f);
        HitRecord hit = map.intersectRay(map.getVertex(1, 1).x, map.getVertex(1, 1).z);
        assertTrue(hit.hit);
        assertEquals(3f, hit.hitPoint.y, 1e-3f);
        assertEquals(18, ((DefaultMesh) map.toMesh()).faces.size());
    }

    @Test
    void planeSortsPointsBySide() {
        RigidMotion plane = new RigidMotion(new Record2(0, 1, 0), Record2.UNIT_Y);
        // (5, 1, 3) has y = 1 and lies on the plane, while y = 3 and y = -3 must fall on opposite
        // sides.
        assertEquals(PlaneSide.ON, plane.classify(new Record2(5, 1, 3), 1e-4f));
        assertNotEquals(plane.classify(new Record2(0, 3, 0), 1e-4f), plane.classify(new Record2(0, -3, 0), 1e-4f));
    }

    @Test
    void polygonIsClippedToTheRegion() {
        // The square from -1 to 1 overlaps the region from 0 to 5 only in [0, 1] on each axis, so
        // every clipped vertex must lie there.
        Polygon2 square = new FloatRectangle(-1, -1, 2, 2).toPolygon();
        Polygon2 clipped = new PolygonClipper(new FloatRectangle(0, 0, 5, 5)).clip(square);
        for (Vector2F v : clipped.vertices) {
            assertTrue(v.x >= 0 && v.y >= 0 && v.x <= 1 && v.y <= 1, v.toString());
        }
    }

    @Test
    void quadTreeFindsPointsInRange() {
        // The tree covers 0 to 64 on each axis, so (70, 5) is refused. The range x 30 to 50, y 30
        // to 60 holds only (40, 50).
        QuadTreeNode tree = new QuadTreeNode(new Vector2F(0, 0), 64);
        assertTrue(tree.insert(new Vector2F(3, 3)));
        assertTrue(tree.insert(new Vector2F(40, 50)));
        assertFalse(tree.insert(new Vector2F(70, 5)));
        assertEquals(1, tree.queryRange(new FloatRectangle(30, 30, 20, 30)).size());
        assertEquals(2, tree.getAllItems().size());
    }

    @Test
    void quadTreeInsertsAllPoints() {
        QuadTreeNode tree = new QuadTreeNode(new Vector2F(0, 0), 64);
        tree.insertAll(java.util.Arrays.asList(new Vector2F(3, 3), new Vector2F(40, 50)));
        assertEquals(2, tree.getAllItems().size());
    }

    @Test
    void quadTreeMergeKeepsOtherPoints() {
        QuadTreeNode tree = new QuadTreeNode(new Vector2F(0, 0), 64);
        // With automatic merging on, removing one point must still keep the other.
        tree.setAutoMerge(true);
        tree.insert(new Vector2F(3, 3));
        tree.insert(new Vector2F(40, 50));
        assertTrue(tree.remove(new Vector2F(3, 3)));
        assertEquals(1, tree.getAllItems().size());
    }

    @Test
    void vectorsOfCloseLengthsAreOrdered() {
        // A vector of length 1 sorts before one of length 1.2.
        assertTrue(new Record2(1, 0, 0).compareTo(new Record2(1.2f, 0, 0)) < 0);
    }

    @Test
    void sphereReflectsARay() {
        // A ray along +z at x = 0.6 meets the unit sphere where z = -sqrt(1 - 0.36) = -0.8, so the
        // distance is 5 - 0.8 = 4.2. With normal (0.6, 0, -0.8), the reflection d - 2(d·n)n gives
        // (0.96, 0, -0.28). pointAt(1) is called twice and must give z = -0.8 - 0.28 = -1.08 both
        // times. A ray at x = 2 misses and gets null.
        SphereReflector mirror = new SphereReflector(new Record2(), 1);
        ExtendedTransform out = mirror.reflect(new ExtendedTransform(new Record2(0.6f, 0, -5), new Record2(0, 0, 1)));
        assertEquals(4.2f, mirror.getRecord().distance, 1e-5f);
        assertEquals(-0.8f, out.z, 1e-5f);
        assertEquals(0.96f, out.getBase().x, 1e-4f);
        assertEquals(-0.28f, out.getBase().z, 1e-4f);
        mirror.pointAt(1);
        assertEquals(-1.08f, mirror.pointAt(1).getZ(), 1e-4f);
        assertNull(mirror.reflect(new ExtendedTransform(new Record2(2, 0, -5), new Record2(0, 0, 1))));
    }

    @Test
    void edgeSplitPointsArePushedFromTheCenter() {
        // The centre is (1, 1) and the segment runs along the x axis from 0 to 3. The first point,
        // at x = 1 straight below the centre, is pushed down to y = -0.3. The second is pushed
        // away from the centre along the diagonal, so its x goes past 2 by 0.6/√2.
        java.util.List<Record2> p = new TrajectoryBlend(new Record2(1, 1, 0), 0.1f, 0.2f)
                .interpolate(new LineSegment(new Record2(0, 0, 0), new Record2(3, 0, 0)));
        assertEquals(1f, p.get(0).x, 1e-3f);
        assertEquals(-0.3f, p.get(0).y, 1e-3f);
        assertEquals(2 + 0.6f / (float) Math.sqrt(2), p.get(1).x, 1e-3f);
    }

    @Test
    void rayMeetsSphereOnItsNearSide() {
        // A ray from z = -5 along +z first meets the unit sphere at z = -1, at distance 4, with
        // the normal facing back along -z. A ray at y = 2 misses, and the record's hit point then
        // reads null.
        RayIntersector s = new RayIntersector(new Sphere(new Record2(0, 0, 0), 1));
        assertTrue(s.system(new ExtendedTransform(0, 0, -5, new Record2(0, 0, 1))));
        assertEquals(4, s.getRecord().distance, 1e-5f);
        assertEquals(-1, s.getRecord().hitPoint.z, 1e-5f);
        assertEquals(-1, s.getRecord().normal.z, 1e-5f);
        assertFalse(s.system(new ExtendedTransform(0, 2, -5, new Record2(0, 0, 1))));
        assertNull(s.getRecord().hitPoint);
    }

    @Test
    void triangleHandsOutItsVertices() {
        Vertex a = new Vertex(), b = new Vertex(), c = new Vertex();
        Vertex[] into = new Vertex[3];
        // toArray fills and returns the array it is given, in vertex order; given null, it returns
        // a new array.
        assertSame(into, new Triangle(a, b, c).toArray(into));
        assertSame(c, into[2]);
        assertSame(b, new Triangle(a, b, c).toArray(null)[1]);
    }
}
