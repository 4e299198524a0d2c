package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the stored entries of a {@link SparseStorage}: advance, then read key and value.
 */
public class MatrixIterator {
	private final Iterator<Map.Entry<Integer, Double>> it;
	private Map.Entry<Integer, Double> current;

	public MatrixIterator(Iterator<Map.Entry<Integer, Double>> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public void advance() {
		// advance must come before the first key() or value() call. Before it, current is null and
		// both would throw NullPointerException.
		current = it.next();
	}

	public int key() {
		return current.getKey();
	}

	public double value() {
		return current.getValue();
	}
}
