package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon in the plane: its corners in order.
 */
public class Polygon2 {
    public final List<Vector2F> vertices;

    public Polygon2() {
        this.vertices = new ArrayList<Vector2F>();
    }

    public Polygon2(List<Vector2F> vertices) {
        // The list is copied, so later changes to the caller's list do not reach the polygon.
        this.vertices = new ArrayList<Vector2F>(vertices);
    }

    public Polygon2 addVertex(Vector2F p) {
        vertices.add(p);
        // Returns this so that vertices can be added in a chain.
        return this;
    }
}
