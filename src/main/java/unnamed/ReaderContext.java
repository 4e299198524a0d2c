package unnamed;

/** The context that image segments are read in: the header and data of the source, and the accessor of its records. */
public class ReaderContext {
	public final SourceData data;
	private final SourceHeader header;
	private final RecordAccessor accessor;

	/**
	 * The parameters run header, data, accessor, which is not the order of the fields.
	 */
	public ReaderContext(SourceHeader header, SourceData data, RecordAccessor accessor) {
		this.header = header;
		this.data = data;
		this.accessor = accessor;
	}

	public SourceHeader getHeader() {
		return header;
	}

	public RecordAccessor getAccessor() {
		return accessor;
	}
}
