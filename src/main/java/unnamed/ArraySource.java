package unnamed;

/** A data source over an array of values, which holds nothing to close or flush. */
public class ArraySource extends AbstractCodecStream {

	private final double[] data;

	public ArraySource(final DataContext context, final double[] data) {
		super(context, null);
		this.data = data;
	}

	/**
	 * Nothing to release, since the values are a plain in-memory array.
	 */
	public void close() {
	}

	public void flush() {
	}
}
