package unnamed;

/**
 * A vertex of a mesh ({@link NodeTree}): a point, with the normal its faces give it.
 */
public class Tool extends Record2 {
	/**
	 * Per-vertex normal, filled by the mesh's settle step.
	 */
	public final Record2 normal = new Record2();

	public Tool(float x, float y, float z) {
		super(x, y, z);
	}

	/** Moves the vertex to the given place. */
	public void translate(Record2 place) {
		set(place);
	}
}
