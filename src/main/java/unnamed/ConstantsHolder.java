package unnamed;

/**
 * Tag with a fixed code, an empty text and a fixed data set.
 */
public final class ConstantsHolder extends Tag {

    public static final String EMPTY_TEXT = "";
    public static final short SEGMENT_LENGTH = 0x20;
    public static final short SEGMENT_CODE = 0x12;
    public static final short[] SEGMENT_DATA = new short[]{
            0x0, 0x0, 0x80
    };

    @Override
    public short[] getRgb() {
        return SEGMENT_DATA;
    }

    @Override
    public String getLabel() {
        return EMPTY_TEXT;
    }

    @Override
    public short getCode() {
        return SEGMENT_CODE;
    }
}
