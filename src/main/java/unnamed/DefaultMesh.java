/*
 * Builds a triangle mesh one triangle at a time. Each triangle's corners are matched through a map
 * against the shared vertex list, so an equal corner is stored once. The face, its normal and its
 * three texture coordinates are appended at the same position of three parallel lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A triangle mesh: shared corners, faces as three corner indices, a normal and texture coordinates per face.
 */
public class DefaultMesh implements Mesh {
    public final String name;
    public final List<Record2> vertices;
    public final List<int[]> faces;
    public final List<Record2> normals;
    public final List<Vector2F[]> uvs;
    private final Map<Record2, Integer> index = new HashMap<Record2, Integer>();

    public DefaultMesh(String name, int vertexCount, int faceCount) {
        this.name = name;
        this.vertices = new ArrayList<Record2>(vertexCount);
        this.faces = new ArrayList<int[]>(faceCount);
        this.normals = new ArrayList<Record2>(faceCount);
        this.uvs = new ArrayList<Vector2F[]>(faceCount);
    }

    public DefaultMesh() {
        this("", 0, 0);
    }

    @Override
    public Mesh addTriangle(Record2 a, Record2 b, Record2 c, Record2 normal, Vector2F uvA, Vector2F uvB, Vector2F uvC) {
        faces.add(new int[] { indexOf(a), indexOf(b), indexOf(c) });
        // A null normal is derived from the edges b−a and c−a, so it depends on the order of the
        // corners.
        normals.add(normal != null ? normal : b.minus(a).cross(c.minus(a)).normalize2());
        uvs.add(new Vector2F[] { uvA, uvB, uvC });
        return this;
    }

    @Override
    public Mesh addTriangle(Record2 a, Record2 b, Record2 c) {
        return addTriangle(a, b, c, null, null, null, null);
    }

    /**
     * Returns the position of an equal corner already stored; otherwise it appends abs() of the
     * corner and maps that stored value to its new position.
     */
    private int indexOf(Record2 v) {
        Integer i = index.get(v);
        if (i == null) {
            i = vertices.size();
            vertices.add(v.abs());
            index.put(vertices.get(i), i);
        }
        return i;
    }
}
