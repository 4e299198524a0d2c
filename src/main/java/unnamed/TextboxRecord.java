package unnamed;

/**
 * The text of a text box (0xF00D); its bytes are kept.
 */
public class TextboxRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF00D;

	public TextboxRecord() {
		setSize(TYPE_CODE);
	}
}
