/*
 * Tag subclass with the fixed code 0x0017, an empty label and a fixed RGB triple of 0x80 for each
 * channel. getRgb returns the same shared static array on every call.
 */
package unnamed;

public final class TagDescriptor extends Tag {

		public static final String NAME = "";
		public static final short TAG_ID = (short) 0x0017;
		public static final short[] DEFAULT_VALUES = {0x80, 0x80, 0x80};

    @Override
    public short getCode() {
			return TAG_ID;
		}
	
    @Override
    public short[] getRgb() {
			return DEFAULT_VALUES;
		}

    @Override
    public String getLabel() {
			return NAME;
		}

}
