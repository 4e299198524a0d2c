/*
 * Yields 0 up to radix.size() - 1 in order; index holds the last value returned and starts at -1.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the indices of a {@link MixedRadix} in order.
 */
public class MixedRadixIterator implements Iterator<Integer> {
	private final MixedRadix radix;
	private int index = -1;

	public MixedRadixIterator(MixedRadix radix) {
		this.radix = radix;
	}

	public boolean hasNext() {
		// With size 3 this gives 0, 1, 2 and then false.
		return index < radix.size() - 1;
	}

	public Integer next() {
		if (!hasNext()) throw new NoSuchElementException();
		return ++index;
	}
}
