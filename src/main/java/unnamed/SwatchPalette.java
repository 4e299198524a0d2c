/*
 * Fixed tag with a constant label, levels 255, 204 and 153, and code 47; the shared static array
 * is returned as it is.
 */
package unnamed;

public final class SwatchPalette extends Tag {

	public static final String name = "";
	public static final short[] levels = { 255, 204, 153};

	public static final short size = 47;

	@Override
	public String getLabel() {
		return SwatchPalette.name;
	}

	@Override
	public short[] getRgb() {
		return SwatchPalette.levels;
	}

	@Override
	public short getCode() {
		return SwatchPalette.size;
	}

}
