/*
 * Tag with fixed values: code 51, RGB 255, 204, 0 and an empty label.
 */
package unnamed;

public final class ColorDefaults extends Tag {

	public static final String EMPTY = "";
	public static final short DEFAULT_VALUE = 51;
	public static final short[] RGB_COMPONENTS = { 255, 204, 0 };

	@Override
	public short[] getRgb() {
		// Returns the shared static array, not a copy.
		return RGB_COMPONENTS;
	}

	@Override
	public short getCode() {
		return DEFAULT_VALUE;
	}

	@Override
	public String getLabel() {
		return EMPTY;
	}

}
