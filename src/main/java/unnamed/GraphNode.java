/*
 * Pairs a node id with its feature vector, which is cloned on construction and on every read, so
 * no caller shares the stored array; copy therefore yields an independent node.
 */
package unnamed;

import java.io.Serializable;

/**
 * A node of a {@link DependencyGraph}: an id and its features.
 */
public class GraphNode implements Serializable {
	private static final long serialVersionUID = 1L;
	private final long id;
	private final double[] features;

	public GraphNode(long id, double[] features) {
		this.id = id;
		this.features = features.clone();
	}

	public long getId() {
		return id;
	}

	public double[] getFeatures() {
		return features.clone();
	}

	public GraphNode copy() {
		return new GraphNode(id, features);
	}

	public static String decode(String s) {
		return s;
	}
}
