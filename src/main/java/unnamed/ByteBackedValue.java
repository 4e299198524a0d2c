/*
 * Pairs the start and end passed to BoundedRange2 with a public byte array, kept as the very
 * reference the caller supplied.
 */
package unnamed;

public abstract class ByteBackedValue extends BoundedRange2 {
	public final byte[] data;

	public ByteBackedValue(int start, int end, byte[] data) {
		super(start, end);
		this.data = data;
	}
}
