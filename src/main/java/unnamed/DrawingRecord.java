package unnamed;

/**
 * A drawing: its shape count and last shape id (0xF008); its bytes are kept.
 */
public class DrawingRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF008;

	public DrawingRecord() {
		// Passes TYPE_CODE to setSize; the record's bytes are kept unparsed.
		setSize(TYPE_CODE);
	}
}
