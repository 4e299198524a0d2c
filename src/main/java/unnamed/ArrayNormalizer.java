package unnamed;

import java.util.Arrays;

/**
 * Puts arrays of numbers in order.
 */
public final class ArrayNormalizer {
	private ArrayNormalizer() {
	}

	public static void sort(double[] x) {
		// Sorts in place, ascending; NaN entries end up last.
		Arrays.sort(x);
	}
}
