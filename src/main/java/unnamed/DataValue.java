package unnamed;

import java.io.IOException;

/**
 * One entry of a TIFF directory: its tag, the type and count of its values, and the four bytes
 * that hold the values or, when they do not fit, their offset in the file.
 */
public class DataValue {
    public final int tag;
    public final int directoryType;
    public final int type;
    public final int count;
    public final int offset;
    public final byte[] bytes;
    public final int order;
    public final AbstractCodec fieldType;
    /** The tag's definition; the tag table is not in the first commit, so each tag stands under its number. */
    public final Segment tagInfo;
    /** The values read from the file, when they do not fit in the entry. */
    public byte[] valueBytes;
    private int index = -1;

    public DataValue(int tag, int directoryType, int type, int count, int offset, byte[] bytes, int order) {
        this.tag = tag;
        this.directoryType = directoryType;
        this.type = type;
        this.count = count;
        this.offset = offset;
        this.bytes = bytes;
        this.order = order;
        // fieldType.length is the byte size of one value of this type.
        this.fieldType = AbstractCodec.forType(type);
        this.tagInfo = new Segment("", tag, fieldType);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Reads the values from the file when they do not fit in the entry. */
    public void readValue(ImageInputSource source) throws IOException {
        // Values of more than four bytes in all lie elsewhere in the file, at offset. Three SHORTs
        // (6 bytes) are read from the file, while two (4 bytes) fit in the entry.
        if (count * fieldType.length > 4) {
            valueBytes = source.readRange(offset, count * fieldType.length);
        }
    }

    /** Lets the values read from the file go. */
    public void reset() {
        valueBytes = null;
    }

    public String getName() {
        return tagInfo.label;
    }

    public Object getValue() throws DataException {
        return tagInfo.evaluate(this);
    }

    public Object getValues() throws DataException {
        return getValue();
    }

    /** The text of an ASCII field: its bytes up to the first zero. */
    public String getString() throws DataException {
        Object value = getValue();
        // A single byte arrives as a Byte rather than an array, so it is wrapped as a one-byte
        // text.
        byte[] text = value instanceof Byte ? new byte[]{(Byte) value} : (byte[]) value;
        int end = 0;
        // Stops at the first zero byte; with none, the whole array is the text.
        while (end < text.length && text[end] != 0) {
            end++;
        }
        // ISO-8859-1 maps each byte to exactly one char, so no byte is rejected or merged.
        return new String(text, 0, end, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    public String toString() {
        try {
            return tag + " " + getValueDescription();
        } catch (DataException e) {
            return tag + " " + e.getMessage();
        }
    }

    public int getIntValue() throws DataException {
        // When there are several values, this is the first.
        return getIntArray()[0];
    }

    public int[] getIntArray() throws DataException {
        Object value = getValue();
        // One number arrives as a Number, several as int[]. Any other form, such as float[] or
        // byte[], throws.
        if (value instanceof Number) {
            return new int[]{((Number) value).intValue()};
        }
        if (value instanceof int[]) {
            return (int[]) value;
        }
        throw new DataException(tagInfo.describe());
    }

    public String getValueDescription() throws DataException {
        Object value = getValue();
        return value instanceof int[] ? java.util.Arrays.toString((int[]) value)
                : value instanceof float[] ? java.util.Arrays.toString((float[]) value)
                : value instanceof byte[] ? java.util.Arrays.toString((byte[]) value) : String.valueOf(value);
    }

    /** The bytes of the values in the file, or null when they stand in the entry. */
    public BoundedRange2 getValueRange() {
        int length = count * fieldType.length;
        // Uses the same four-byte rule as readValue: null when the values fit in the entry itself.
        return length > 4 ? new DimensionInfo(this, offset, length) : null;
    }
}
