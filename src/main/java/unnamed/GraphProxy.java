/*
 * Carries a graph's next id, dimension, nodes and edge lists through serialization; readResolve
 * turns each deserialized instance back into a DependencyGraph built from these fields.
 */
package unnamed;

import java.io.Serializable;

/**
 * The serialized form of a {@link DependencyGraph}.
 */
public class GraphProxy implements Serializable {
	private static final long serialVersionUID = 1L;
	private final long nextId;
	private final int dimension;
	private final GraphNode[] nodes;
	private final long[][] edges;

	public GraphProxy(long nextId, int dimension, GraphNode[] nodes, long[][] edges) {
		this.nextId = nextId;
		this.dimension = dimension;
		this.nodes = nodes;
		this.edges = edges;
	}

	private Object readResolve() {
		return new DependencyGraph(nextId, dimension, nodes, edges);
	}
}
