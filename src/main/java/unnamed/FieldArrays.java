/*
 * Makes arrays and matrices of field elements whose runtime type is the class of the field's zero,
 * with every entry set to that zero.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

/** Arrays of field elements, filled with the field's zero. */
public final class FieldArrays {

	private FieldArrays() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] buildArray(final ElementField<T> field, final int n) {
		final T zero = field.getZero();
		final T[] array = (T[]) Array.newInstance(zero.getClass(), n);
		Arrays.fill(array, zero);
		return array;
	}

	@SuppressWarnings("unchecked")
	public static <T> T[][] buildArray(final ElementField<T> field, final int rows, final int columns) {
		// Rows start with length 0, and each is replaced by its own zero-filled array, so no two
		// rows share storage.
		final T[][] matrix = (T[][]) Array.newInstance(field.getZero().getClass(), rows, 0);
		for (int i = 0; i < rows; i++) {
			matrix[i] = buildArray(field, columns);
		}
		return matrix;
	}
}
