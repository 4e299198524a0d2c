package unnamed;

/**
 * A drawing record of any id kept as its bytes (a {@link RawPayloadRecord} whose id is its own):
 * the records that {@link BlockFactory} makes and nothing reads the fields of.
 */
public class UnrecognizedRecord extends RawPayloadRecord {

	private short recordId;

	@Override
	public void setSize(short id) {
		super.setSize(id);
		recordId = id;
	}

	@Override
	public short getSize() {
		return recordId;
	}

	@Override
	public int readFromAt(byte[] data, int pos, RecordReader recordFactory) {
		// The id is taken from the record header at pos before the superclass reads the data.
		recordId = RecordHeader.read(data, pos).getRecordId();
		return super.readFromAt(data, pos, recordFactory);
	}
}
