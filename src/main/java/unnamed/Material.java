package unnamed;

import java.io.IOException;

/**
 * A field of a TIFF directory being written: its tag, type, count and value bytes. A value of up to
 * four bytes stands in the entry; a longer one is an item of its own that the entry points at.
 */
public class Material {
    public final int tag;
    public final AbstractCodec fieldType;
    public final int count;
    public final String description;
    private byte[] bytes;
    private InfoGeometry separate;

    public Material(Segment tagInfo, AbstractCodec fieldType, int count, byte[] bytes) {
        this(tagInfo.id, tagInfo.label, fieldType, count, bytes);
    }

    private Material(int tag, String description, AbstractCodec fieldType, int count, byte[] bytes) {
        this.tag = tag;
        this.description = description;
        this.fieldType = fieldType;
        this.count = count;
        this.bytes = bytes;
    }

    /** A text field (ASCII, ending in a zero byte). */
    public static Material create(int tag, int byteOrder, String value) {
        // getBytes uses the platform charset. A zero byte ends the text, so "ab" gives 3 bytes and
        // a count of 3.
        byte[] text = value.getBytes();
        byte[] bytes = new byte[text.length + 1];
        System.arraycopy(text, 0, bytes, 0, text.length);
        // Type 2 is ASCII, and its count includes the ending zero.
        return new Material(tag, "", AbstractCodec.forType(2), bytes.length, bytes);
    }

    /** A field of rationals, each value as numerator and denominator. */
    public static Material create(int tag, int byteOrder, Double[] values) throws WrappedException {
        int[] parts = new int[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            double v = values[i].doubleValue();
            // Whole numbers get denominator 1, others 1000000. For example, 2.5 becomes
            // 2500000/1000000.
            int denominator = v == Math.floor(v) ? 1 : 1000000;
            parts[2 * i] = (int) Math.round(v * denominator);
            parts[2 * i + 1] = denominator;
        }
        // Type 5 is RATIONAL. The count is the number of values, not of ints.
        return new Material(tag, "", AbstractCodec.forType(5), values.length,
                ImageConstants.Serializer.toBytes(parts, byteOrder));
    }

    /** Whether the value stands in the entry itself. */
    public boolean isDeferred() {
        // Up to four bytes fit in the entry's value field.
        return bytes.length <= 4;
    }

    /** The item holding a value too long for the entry. */
    public Geometry toGeometry() {
        // The item is made once and kept, so a later write updates the same item.
        if (separate == null) {
            separate = new InfoGeometry(description, bytes);
        }
        return separate;
    }

    /** Replaces the value bytes (an offset known once the file is laid out). */
    public void write(byte[] bytes) {
        this.bytes = bytes;
        // Keeps the separate item's data in step with this field.
        if (separate != null) {
            separate.data = bytes;
        }
    }

    public void writeTo(ChunkWriter2 writer) throws IOException, WrappedException {
        // The entry is tag and type as shorts, count as an int, then four value bytes: twelve
        // bytes in all.
        writer.writeShort(tag);
        writer.writeShort(fieldType.type);
        writer.writeInt(count);
        if (isDeferred()) {
            writer.write(bytes);
            // A short value is padded with zeros to the field's four bytes.
            for (int i = bytes.length; i < 4; i++) {
                writer.write(0);
            }
        } else {
            writer.writeInt(toGeometry().getValue());
        }
    }
}
