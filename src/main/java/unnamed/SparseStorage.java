/*
 * Keeps a matrix's stored entries in a hash map keyed by int. A get, set or remove on an absent
 * key answers the missing value given at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The stored entries of a sparse matrix by key; a key that is not stored reads as the missing value.
 */
public class SparseStorage implements Serializable {
	private static final long serialVersionUID = 1L;
	private final double missing;
	private final HashMap<Integer, Double> entries;

	public SparseStorage(double missing) {
		this.missing = missing;
		this.entries = new HashMap<Integer, Double>();
	}

	public SparseStorage(SparseStorage source) {
		this.missing = source.missing;
		this.entries = new HashMap<Integer, Double>(source.entries);
	}

	public boolean contains(int key) {
		return entries.containsKey(key);
	}

	public double get(int key) {
		Double v = entries.get(key);
		return v == null ? missing : v;
	}

	/**
	 * Returns the value it replaces, or the missing value if the key was absent. Storing a value
	 * equal to missing still keeps the key, so contains then reports true.
	 */
	public double set(int key, double value) {
		Double old = entries.put(key, value);
		return old == null ? missing : old;
	}

	public double remove(int key) {
		Double old = entries.remove(key);
		return old == null ? missing : old;
	}

	public MatrixIterator iterator() {
		return new MatrixIterator(entries.entrySet().iterator());
	}

	public static String decode(String s) { return s; }
}
