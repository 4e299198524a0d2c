/*
 * ValueSink that only returns the value fixed at construction; store and setBlock ignore their
 * arguments.
 */
package unnamed;

public class ValueHolder2<T extends FieldElement<T>> implements ValueSink<T> {
	private final T v;

	public ValueHolder2(T v) {
		this.v = v;
	}

	@Override
	public void store(int index, int constraintIndex, T v) {

	}

	@Override
	public T getValue() {
		return v;
	}

	@Override
	public void setBlock(int r1, int cStride, int rows, int cols, int rowOffset, int colOffset) {

	}
}
