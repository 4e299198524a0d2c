package unnamed;

public final class ColorDefaults extends Tag {

	public static final String EMPTY = "";
	public static final short DEFAULT_VALUE = 51;
	public static final short[] RGB_COMPONENTS = { 255, 204, 0 };

	@Override
	public short[] getComponents() {
		return RGB_COMPONENTS;
	}

	@Override
	public short getDefaultValue() {
		return DEFAULT_VALUE;
	}

	@Override
	public String getName() {
		return EMPTY;
	}

}
