/*
 * Contract for block layout, indexed stores that may throw StoreException, and value retrieval.
 */
package unnamed;

public interface ValueSink<T extends FieldElement<?>> {
	void setBlock(int r1, int cStride, int rows, int cols, int rowOffset, int colOffset);

	T getValue();

	void store(int index, int constraintIndex, T v) throws StoreException;
}
