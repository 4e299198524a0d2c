/*
 * Holds field elements in an array; getEntry checks the index, and getValues returns a copy, so
 * writes to it leave the vector unchanged.
 */
package unnamed;

/** A {@link FieldVector} that keeps its entries in an array. */
public class ArrayFieldVector<T extends FieldElement<T>> implements FieldVector<T> {

	private final T[] data;

	public ArrayFieldVector(final T[] d, final boolean copyArray) {
		// Without a copy, later writes to d show through this vector.
		data = copyArray ? d.clone() : d;
	}

	public int getDimension() {
		return data.length;
	}

	public T getEntry(final int index) {
		if (index < 0 || index >= data.length) {
			throw new IndexRangeException(ErrorKeys.OUT_OF_RANGE, index, 0, data.length - 1);
		}
		return data[index];
	}

	public T[] getValues() {
		return data.clone();
	}
}
