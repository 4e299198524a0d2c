/*
 * A single shared node for the JSON null: copying it returns that node, and every instance of the
 * class counts as equal.
 */
package unnamed;

/**
 * The JSON null.
 */
public final class NullValueNode extends Node4 {
	public static final NullValueNode INSTANCE = new NullValueNode();

	private NullValueNode() {
	}

	public Node4 copyItem() {
		return INSTANCE;
	}

	public boolean equals(Object o) {
		return o instanceof NullValueNode;
	}

	public int hashCode() {
		return NullValueNode.class.hashCode();
	}
}
