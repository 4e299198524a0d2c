package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mesh whose vertices know their neighbours ({@link ToolVertex}), so that a filter can move them; after a move its
 * index and normals are made again.
 */
public class TreeNode2 extends NodeTree {

	/** Keeps each vertex under its present place again, after vertices moved. */
	public void step() {
		// Moving a vertex leaves it under its old key, so each vertex is keyed again by a new
		// Record2 of its present coordinates. Insertion order is kept.
		Map<Record2, Tool> moved = new LinkedHashMap<Record2, Tool>();
		for (Tool vertex : toolStates.values()) {
			moved.put(new Record2(vertex), vertex);
		}
		toolStates.clear();
		toolStates.putAll(moved);
	}

	/** Each face's normal, added to its three vertices. */
	public void settle() {
		for (Tool vertex : toolStates.values()) {
			// Normals are reset first, so repeated settles don't add up.
			vertex.normal.set2(0, 0, 0);
		}
		for (Tool[] face : faces) {
			Record2 u = new Record2(face[1].x - face[0].x, face[1].y - face[0].y, face[1].z - face[0].z);
			Record2 v = new Record2(face[2].x - face[0].x, face[2].y - face[0].y, face[2].z - face[0].z);
			// The cross product is not normalised, so larger faces weigh more; refresh brings the
			// sum to unit length.
			Record2 n = u.cross(v);
			for (Tool vertex : face) {
				vertex.normal.add(n);
			}
		}
	}

	/** Each vertex normal made of unit length. */
	public void refresh() {
		for (Tool vertex : toolStates.values()) {
			vertex.normal.normalize2();
		}
	}
}
