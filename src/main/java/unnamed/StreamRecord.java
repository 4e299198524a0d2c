package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A record whose data holds drawing records: the data is kept as read and, on {@link #parse()}, read into the
 * drawing records ({@link BlockFactory}).
 */
public abstract class StreamRecord extends BytesRecord {
	private final List<BinaryRecord> records = new ArrayList<BinaryRecord>();

	public StreamRecord() {
		// No data: parse() then finds no drawing records.
		super(new byte[0]);
	}

	public StreamRecord(Reader2 in) {
		// The data is all the bytes left in the record.
		super(in.readRemainder());
	}

	public abstract short getTag();

	public abstract String getName();

	@Override
	public short getTypeCode() {
		return getTag();
	}

	/** Reads the drawing records that the data holds. */
	public void parse() {
		// Cleared first, so a second parse does not add the records twice.
		records.clear();
		BlockFactory factory = new BlockFactory();
		byte[] data = getData();
		for (int pos = 0; pos < data.length;) {
			BinaryRecord record = factory.createRecord(data, pos);
			// Each record returns the bytes it took; the next one starts right after them.
			pos += record.readFromAt(data, pos, factory);
			records.add(record);
		}
	}
}
