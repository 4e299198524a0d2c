package unnamed;

/**
 * A shape: its id and flags (0xF00A); its bytes are kept.
 */
public class ShapeRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF00A;

	public ShapeRecord() {
		setSize(TYPE_CODE);
	}
}
