package unnamed;

/**
 * The options (properties) of a shape (0xF00B); its bytes are kept.
 */
public class ShapeOptionsRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF00B;

	public ShapeOptionsRecord() {
		setSize(TYPE_CODE);
	}
}
