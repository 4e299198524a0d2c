/*
 * Stores the sizes of a space of indexes in several dimensions and hands out an IndexIterator over
 * it; the static getters read its dimension count, its sizes and the index of its last dimension.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Counts through all index combinations of a space of several dimensions; the last index runs fastest.
 */
public class ValidationStrings implements Iterable<Integer> {
	private final int dimension;
	private final int[] size;
	private final int last;

	public ValidationStrings(int... size) {
		this.dimension = size.length;
		// Cloned, so later changes to the caller's array don't reach this space.
		this.size = size.clone();
		this.last = dimension - 1;
	}

	public Iterator<Integer> iterator() {
		return new IndexIterator(this);
	}

	public static int getDimensions(ValidationStrings c) {
		return c.dimension;
	}

	public static int[] getSizes(ValidationStrings c) {
		return c.size;
	}

	public static int getLastDimension(ValidationStrings c) {
		return c.last;
	}

	/**
	 * A length beyond the array pads with zeros: {3, 4} copied to length 3 gives {3, 4, 0}.
	 */
	public static int[] copyPrefix(ValidationStrings c, int[] values, int length) {
		return Arrays.copyOf(values, length);
	}

	public static String decode(String s) { return s; }
}
