package unnamed;

/**
 * The bounds of a shape group (0xF009); its bytes are kept.
 */
public class ShapeGroupRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF009;

	public ShapeGroupRecord() {
		// The record type code goes through setSize; the record's bytes are kept as read.
		setSize(TYPE_CODE);
	}
}
