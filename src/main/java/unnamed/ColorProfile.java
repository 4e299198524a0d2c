/*
 * A fixed tag with code 43, the label held in NAME, and the RGB colour 255, 255, 153.
 */
package unnamed;

public final class ColorProfile extends Tag {
	
	public static final short CODE = 43;
	public static final String NAME = "";
	public static final short[] COLORS = { 255, 255, 153 };
	
	@Override
	public short getCode() {
		return CODE;
	}

	@Override
	public String getLabel() {
		return NAME;
	}

	@Override
	public short[] getRgb() {
		return COLORS;
	}

}
