package unnamed;

/**
 * The drawing group: shape id clusters and counts (0xF006); its bytes are kept.
 */
public class DrawingGroupRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF006;

	public DrawingGroupRecord() {
		// Passes TYPE_CODE to setSize; the record's bytes are kept unparsed.
		setSize(TYPE_CODE);
	}
}
