package unnamed;

public final class SwatchPalette extends Tag {

	public static final String name = "";
	public static final short[] levels = { 255, 204, 153};

	public static final short size = 47;

	@Override
	public String getName() {
		return SwatchPalette.name;
	}

	@Override
	public short[] getLevels() {
		return SwatchPalette.levels;
	}

	@Override
	public short getSize() {
		return SwatchPalette.size;
	}

}
