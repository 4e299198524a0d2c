/*
 * Represents a JSON object as members in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object: named members in the order they were put.
 */
public final class MapValue extends Node4 {
	private final Map<String, Node4> members = new LinkedHashMap<>();

	public void put(String name, Node4 value) {
		// A null value is stored as the null node. This lets get tell an absent member, which
		// gives null, from a JSON null.
		members.put(name, value == null ? NullValueNode.INSTANCE : value);
	}

	public Node4 get(String name) {
		return members.get(name);
	}

	public Set<Map.Entry<String, Node4>> entries() {
		return members.entrySet();
	}

	/**
	 * Deep copy: each member value is copied in turn.
	 */
	public Node4 copyItem() {
		MapValue copy = new MapValue();
		for (Map.Entry<String, Node4> e : members.entrySet()) {
			copy.put(e.getKey(), e.getValue().copyItem());
		}
		return copy;
	}

	public boolean equals(Object o) {
		// Map equality ignores order, so {a,b} equals {b,a}.
		return o == this || o instanceof MapValue && ((MapValue) o).members.equals(members);
	}

	public int hashCode() {
		return members.hashCode();
	}
}
