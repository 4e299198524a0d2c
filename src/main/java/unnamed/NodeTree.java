package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A triangle mesh: its vertices, each kept under (a copy of) its place, and its faces (three vertices each).
 */
public class NodeTree {
	/**
	 * Insertion order keeps the vertices in the order they were first added.
	 */
	public final Map<Record2, Tool> toolStates = new LinkedHashMap<Record2, Tool>();
	public final List<Tool[]> faces = new ArrayList<Tool[]>();

	/** The vertices. */
	public Collection<Tool> collectNodes() {
		// A new list, so changing it does not change the mesh.
		return new ArrayList<Tool>(toolStates.values());
	}
}
