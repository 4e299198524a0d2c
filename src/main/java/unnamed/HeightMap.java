package unnamed;

/**
 * Height map used for terrains.
 */
public class HeightMap {

    public int columns;
    public int rows;

    public float cellSize;

    /** Heights in row major order. */
    public float[] heights;
    /** Vertices in row major order, cached. */
    public Record2[] vertices;

    public HeightMap(int columns, int rows, float cellSize) {

        this.columns = columns;
        this.rows = rows;
        this.cellSize = cellSize;

        heights = new float[columns * rows];
        vertices = new Record2[heights.length];

        Record2 origin = new Record2(columns, 0, rows).scale2(0.5f);

        int i = 0;
        for (int gz = 0; gz < rows; gz++) {
            for (int gx = 0; gx < columns; gx++)
                vertices[i++] = new Record2(gx, 0, gz).subtract(origin).scale2(cellSize);
        }
    }

    public int indexOf(int x, int z) {
        int index = z * columns + x;
        if (index < 0 || index >= heights.length)
            throw new IndexOutOfBoundsException(StringDecoder2.decodeString("") + x + StringDecoder4.decodeString((Object) "") + z);
        return index;
    }

    /** Height of vertex at (x,z). */
    public float getHeight(int x, int z) {
        return heights[indexOf(x, z)];
    }

    public HeightMap setHeight(int x, int z, float h) {
        int i = indexOf(x, z);
        heights[i] = h;
        vertices[i].y = h;
        return this;
    }

    public HeightMap setHeights(float[] heights) {
        if (this.heights.length != heights.length)
            throw new IllegalArgumentException(StringDecoder2.decodeString(""));
        for (int i = 0; i < heights.length; i++) {
            vertices[i].y = this.heights[i] = heights[i];
        }
        return this;
    }

    /** Slightly slow version that creates a whole new mesh. */
    public Mesh toMesh() {
        return addTriangles(null);
    }

    public Mesh toMeshAtLevel(float level) {
        return addWallsToMesh(null, level);
    }

    /** Adds triangles for surface, walls and floor of current height map to given mesh. */
    public Mesh addWallsToMesh(Mesh mesh, float level) {
        mesh = addTriangles(mesh);

        Record2 dim = new Record2(columns, 0, rows);
        Record2 origin = dim.scale2(0.5f);

        float left = -origin.x * cellSize;
        float top = -origin.z * cellSize;
        float right = (columns - 1 - origin.x) * cellSize;
        float bottom = (rows - 1 - origin.z) * cellSize;

        // left & right
        for (int z = 1; z < rows; z++) {
            Record2 pl = new Record2(left, level, (z - 1 - origin.z) * cellSize);
            Record2 l = new Record2(left, level, (z - origin.z) * cellSize);
            mesh.addTriangle(getVertex(0, z - 1), getVertex(0, z), pl);
            mesh.addTriangle(getVertex(0, z), l, pl);
            pl.x = l.x = right;
            mesh.addTriangle(getVertex(columns - 1, z), getVertex(columns - 1, z - 1), l);
            mesh.addTriangle(getVertex(columns - 1, z - 1), pl, l);
        }
        // back & front
        for (int x = 1; x < columns; x++) {
            Record2 pf = new Record2((x - 1 - origin.x) * cellSize, level, top);
            Record2 f = new Record2((x - origin.x) * cellSize, level, top);
            mesh.addTriangle(getVertex(x, 0), getVertex(x - 1, 0), f);
            mesh.addTriangle(getVertex(x - 1, 0), pf, f);
            pf.z = f.z = bottom;
            mesh.addTriangle(getVertex(x - 1, rows - 1), getVertex(x, rows - 1), pf);
            mesh.addTriangle(getVertex(x, rows - 1), f, pf);
        }
        // floor
        for (int z = 1; z < rows; z++) {
            for (int x = 1; x < columns; x++) {
                Record2 v0 = getVertex(x - 1, z - 1).abs();
                Record2 v1 = getVertex(x, z - 1).abs();
                Record2 v2 = getVertex(x - 1, z).abs();
                Record2 v3 = getVertex(x, z).abs();

                v0.y = v1.y = v2.y = v3.y = level;  // Floor level.

                mesh.addTriangle(v0, v2, v3);
                mesh.addTriangle(v0, v3, v1);
            }
        }
        return mesh;
    }

    /** Adds the surface triangles to the given mesh, creating a new mesh if none is given. */
    public Mesh addTriangles(Mesh mesh) {
        if (mesh == null)
            mesh = new DefaultMesh(StringDecoder4.decodeString((Object) ""), vertices.length, vertices.length * 2);
        for (int z = 1; z < rows; z++) {
            for (int x = 1; x < columns; x++) {
                mesh.addTriangle(vertices[(z - 1) * columns + x - 1], vertices[(z - 1) * columns + x], vertices[z * columns + x - 1]);
                mesh.addTriangle(vertices[(z - 1) * columns + x], vertices[z * columns + x], vertices[z * columns + x - 1]);
            }
        }
        return mesh;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public Record2 getVertex(int x, int z) {
        return vertices[indexOf(x, z)];
    }

    /**
     * Returns the height at the given position, interpolated from the neighbouring heights.
     * Value 0 is returned if the position is not within the height map.
     *
     * @param px Position on x axis
     * @param pz Position on z axis
     * @return Interpolated height at the given position.
     */
    public float sampleHeight(float px, float pz) {
        float x = px / cellSize + columns * 0.5f;
        float z = pz / cellSize + rows * 0.5f;
        float result = 0;
        if (x >= 0 && x < columns && z >= 0 && z < rows) {
            int ix0 = (int) MathUtil2.min(x + 1, columns - 1);
            int iz0 = (int) MathUtil2.min(z + 1, rows - 1);
            result = MessageStrings5.interpolate(x, z, (int) x, (int) z, ix0, iz0, getHeight((int) x, (int) z), getHeight(ix0, (int) z), getHeight((int) x, iz0), getHeight(ix0, iz0));
        }
        return result;
    }

    /** Casts a vertical ray down onto the cell under the given position and returns the hit. */
    public HitRecord intersectRay(float px, float pz) {
        float x = px / cellSize + columns * 0.5f;
        float z = pz / cellSize + rows * 0.5f;

        HitRecord point = new HitRecord();

        if (x >= 0 && x < columns && z >= 0 && z < rows) {
            int ix0 = (int) MathUtil2.min(x + 1, columns - 1);
            int iz0 = (int) MathUtil2.min(z + 1, rows - 1);

            Record2 v0 = getVertex((int) x, (int) z);
            Record2 v1 = getVertex(ix0, (int) z);
            Record2 v2 = getVertex(ix0, iz0);
            Record2 v3 = getVertex((int) x, iz0);

            ExtendedTransform ray = new ExtendedTransform(new Record2(px, 10000, pz), new Record2(0, -1, 0));

            // Interpolate by triangulation.
            RayCaster hc = new RayCaster(new Triangle2(v0, v1, v3));
            if (hc.intersects(ray)) {
                point = hc.getHitPoint();
            } else {
                hc.addTriangle(new Triangle2(v1, v2, v3));
                hc.intersects(ray);
                point = hc.getHitPoint();
            }
        }
        return point;
    }
}
