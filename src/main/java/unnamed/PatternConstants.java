/*
 * A Tag with fixed values: code 0x003D, DEFAULT_PATTERN as its label, and PATTERN_VALUES from
 * getRgb.
 */
package unnamed;

/**
 * Tag with a fixed pattern.
 *
 */
public final class PatternConstants extends Tag {
	public static final short CODE = 0x003D;
	public static final short LENGTH = 25;
	public static final short [] PATTERN_VALUES = new short [] {0x99,0x33,0x66};
	public static final String DEFAULT_PATTERN = "9999:3333:6666";

	@Override
	public short getCode() {
		return CODE;
	}

	@Override
	public String getLabel() {
		return DEFAULT_PATTERN;
	}

	@Override
	public short[] getRgb() {
		// Returns the shared static array, not a copy.
		return PATTERN_VALUES;
	}

}
