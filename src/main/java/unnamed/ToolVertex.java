package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertex that knows the vertices it shares an edge with.
 */
public class ToolVertex extends Tool {
	public final List<ToolVertex> neighbors = new ArrayList<ToolVertex>();

	public ToolVertex(float x, float y, float z) {
		super(x, y, z);
	}

	public List<ToolVertex> getNeighbors() {
		// Returns the live list, not a copy, so changes go straight into the vertex.
		return neighbors;
	}
}
