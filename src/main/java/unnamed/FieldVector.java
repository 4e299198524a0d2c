package unnamed;

/** A vector of field elements. */
public interface FieldVector<T extends FieldElement<T>> {

	int getDimension();

	/**
	 * Indexes run from 0 to getDimension() - 1.
	 */
	T getEntry(int index);

	/** @return a copy of the entries */
	T[] getValues();
}
