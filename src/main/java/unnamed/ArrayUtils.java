package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * Checks and helpers for arrays of numbers.
 */
public final class ArrayUtils {
	private ArrayUtils() {
	}

	public static String decode(String s) {
		// Returns s unchanged, null included.
		return s;
	}

	public static int[] toIntArray(Collection<Integer> values) {
		int[] a = new int[values.size()];
		int i = 0;
		// Unboxing means a null element throws NullPointerException.
		for (Integer v : values) a[i++] = v;
		return a;
	}

	public static int[] copyOf(int[] a) {
		return a.clone();
	}

	public static void sort(double[] x) {
		Arrays.sort(x);
	}

	/** Throws unless x is strictly increasing. */
	public static void checkOrder(double[] x) throws InterpolationException {
		HyperbolicMath.checkOrder(x);
	}

	public static void requireSorted(double[] x) throws InterpolationException {
		HyperbolicMath.checkOrder(x);
	}

	public static void checkEqualLength(double[] a, double[] b) throws DimensionException3 {
		if (a.length != b.length) throw new DimensionException3(a.length, b.length);
	}

	/** Sorts x increasing in place and puts the entries of each ys in the same order. */
	public static void requireCompatible(double[] x, double[]... ys) throws DimensionException3 {
		// All lengths are checked before anything moves, so a mismatch leaves every array
		// untouched.
		for (double[] y : ys) checkEqualLength(x, y);
		Integer[] order = new Integer[x.length];
		for (int i = 0; i < order.length; i++) order[i] = i;
		// Sorting indices instead of values lets one permutation reorder x and every y. The object
		// sort is stable, so equal x keep their order. Example: x {3, 1, 2} gives order {1, 2, 0}
		// and x {1, 2, 3}.
		Arrays.sort(order, (i, j) -> Double.compare(x[i], x[j]));
		// One scratch array serves x and every y, since all have x's length.
		double[] sorted = new double[x.length];
		for (int i = 0; i < order.length; i++) sorted[i] = x[order[i]];
		System.arraycopy(sorted, 0, x, 0, x.length);
		for (double[] y : ys) {
			for (int i = 0; i < order.length; i++) sorted[i] = y[order[i]];
			System.arraycopy(sorted, 0, y, 0, y.length);
		}
	}

	/** The values scaled to sum to the given total; NaN entries stay NaN. */
	public static double[] normalize(double[] values, double total) {
		// The total is checked first, so a bad total fails even for empty input.
		if (Double.isInfinite(total) || Double.isNaN(total)) throw new LocalizedArgumentException2(ErrorConstants.NUMBER_VALUE, total);
		double sum = 0;
		for (double v : values) {
			if (Double.isInfinite(v)) throw new InfiniteValueException(v);
			// NaN entries are left out of the sum.
			if (!Double.isNaN(v)) sum += v;
		}
		// Empty, all-NaN or zero-summing input has nothing to scale by. Example: {1, 3, NaN} with
		// total 8 sums to 4 and gives {2, 6, NaN}.
		if (sum == 0) throw new MathException2(ErrorConstants.ZERO_NORM);
		double[] out = new double[values.length];
		for (int i = 0; i < values.length; i++) out[i] = Double.isNaN(values[i]) ? Double.NaN : values[i] * total / sum;
		return out;
	}

	/** True when the range [begin, begin + length) of the values is valid and not empty. */
	public static boolean verifyValues(double[] values, int begin, int length) throws LocalizedArgumentException2 {
		if (values == null) throw new NullArgumentException();
		if (begin < 0) throw new DimensionException(ErrorConstants.INDEX_OUT_OF_RANGE, begin);
		if (length < 0) throw new DimensionException(ErrorConstants.INDEX_OUT_OF_RANGE, length);
		if (begin + length > values.length) throw new BoundedRange(ErrorConstants.INDEX_OUT_OF_RANGE, begin + length, values.length, true);
		// A valid empty range returns false instead of throwing.
		return length != 0;
	}

	/** @return an array of n field elements, each the field's zero ({@link TypedProvider#getSecond()}) */
	@SuppressWarnings("unchecked")
	public static <T> T[] buildArray(final TypedProvider<T> field, final int n) {
		final T zero = field.getSecond();
		// The element type is zero's runtime class, so every stored element must be an instance of
		// it.
		final T[] array = (T[]) java.lang.reflect.Array.newInstance(zero.getClass(), n);
		// Every slot holds the same zero instance.
		Arrays.fill(array, zero);
		return array;
	}

	/** @return rows arrays of columns zeros; for negative columns the rows are left null */
	@SuppressWarnings("unchecked")
	public static <T> T[][] buildMatrix(final TypedProvider<T> field, final int rows, final int columns) {
		// Rows start as zero-length arrays and are replaced below.
		final T[][] matrix = (T[][]) java.lang.reflect.Array.newInstance(field.getSecond().getClass(), rows, 0);
		for (int i = 0; i < rows; i++) {
			matrix[i] = columns < 0 ? null : buildArray(field, columns);
		}
		return matrix;
	}

	/** As {@link #buildArray}. */
	public static <T> T[] newArray(final TypedProvider<T> field, final int n) {
		return buildArray(field, n);
	}

	/** As {@link #buildMatrix}. */
	public static <T> T[][] newArray(final TypedProvider<T> field, final int rows, final int columns) {
		return buildMatrix(field, rows, columns);
	}

	/** As {@link FieldArrays#buildArray(ElementField, int, int)}. */
	public static <T> T[][] createFieldArray(final ElementField<T> field, final int rows, final int columns) {
		return FieldArrays.buildArray(field, rows, columns);
	}

	/** As {@link FieldArrays#buildArray(ElementField, int)}. */
	public static <T> T[] createFieldVector(final ElementField<T> field, final int n) {
		return FieldArrays.buildArray(field, n);
	}
}
