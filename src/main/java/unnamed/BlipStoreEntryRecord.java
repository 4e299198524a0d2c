package unnamed;

/**
 * An entry of a drawing group's picture store (0xF007); its bytes are kept.
 */
public class BlipStoreEntryRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF007;

	public BlipStoreEntryRecord() {
		// The type code is handed to setSize when the record is made.
		setSize(TYPE_CODE);
	}
}
