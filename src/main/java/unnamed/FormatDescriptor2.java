/*
 * Tag whose getters return fixed constants: code 16, a three-entry table and an empty label.
 */
package unnamed;

public final class FormatDescriptor2 extends Tag {

	public final static short FORMAT_CODE = 37;
	public final static String EMPTY_NAME = "";
	public final static short[] FORMAT_TABLE = {
		0x0080, 0, 0
	};

	/**
	 * @see Tag#getCode()
	 */
	public short getCode() {
		return FORMAT_LENGTH;
	}

	public final static short FORMAT_LENGTH = 16;

	/**
	 * @see Tag#getRgb()
	 */
	public short[] getRgb() {
		// Returns the shared static array itself, so a write through it affects every caller.
		return FORMAT_TABLE;
	}

	/**
	 * @see Tag#getLabel()
	 */
	public String getLabel() {
		return EMPTY_NAME;
	}

}
