package unnamed;

/**
 * Makes the record that starts at an offset of the data.
 */
public interface RecordReader {

	BinaryRecord createRecord(byte[] data, int offset);
}
