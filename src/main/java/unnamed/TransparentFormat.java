package unnamed;

/**
 * Constant descriptor that reports type code 0x0e, an empty label and a fixed three-component
 * color key.
 */
public final class TransparentFormat extends Tag {
	public static final short TYPE_CODE =  0x0e;
    public static final String NAME = "";
    public static final short[] TRANSPARENT_KEY = { 0xff, 0x0, 0xff };
    public static final short HEADER_SIZE =  0x21;

	@Override
  public short[] getRgb() {
        return TRANSPARENT_KEY;
    }

    @Override
    public short getCode() {
        return TYPE_CODE;
    }

    @Override
    public String getLabel() {
        return NAME;
    }
}
