package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A header block whose values are read from its data.
 */
public class StreamHeader extends FieldBlock {
	/** The first count. */
	public final int firstCount;

	/** The second count. */
	public final int secondCount;

	/** The first offset. */
	public final int firstOffset;

	/** The second offset. */
	public final int secondOffset;

	/** The third offset. */
	public final int thirdOffset;

	/** The fourth offset. */
	public final int fourthOffset;

	/** The fifth offset. */
	public final int fifthOffset;

	/**
	 * Create an instance from the given buffer.
	 * @param packageFileSize
	 * @param packageSize
	 * @param index
	 * @param data
	 * @throws DataException
	 * @throws IOException
	 */
	public StreamHeader(int packageFileSize, int packageSize, int index,
			byte[] data) throws DataException, IOException {
		super(packageFileSize, packageSize, index, data);

		final ByteArrayInputStream stream = new ByteArrayInputStream(data);
		this.firstCount = readCount(Delimiters.decode(""), stream, MessageStrings3.decode(""));
		this.secondCount = readCount(Delimiters.decode(""), stream, MessageStrings3.decode(""));

		this.firstOffset = readValue(Delimiters.decode(""), stream, MessageStrings3.decode(""));
		this.secondOffset = readValue(Delimiters.decode(""), stream, MessageStrings3.decode(""));
		this.thirdOffset = readValue(Delimiters.decode(""), stream, MessageStrings3.decode(""));
		this.fourthOffset = readValue(Delimiters.decode(""), stream, MessageStrings3.decode(""));
		this.fifthOffset = readValue(Delimiters.decode(""), stream, MessageStrings3.decode(""));
	}
}
