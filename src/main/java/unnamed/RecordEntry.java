/*
 * A record of three shorts followed by a name in StringCodec2 encoding, plus one extra byte when
 * the encoded name length is odd. The reading constructor, write() and size() must stay in step.
 */
package unnamed;

public class RecordEntry {
    private String name;
    /**
     * Boxed, so null marks "no extra byte". That presence check drives both write() and size().
     */
    private Byte extra;
    private int major;
    public static int counter = 0;
    private int minor;
    public static int defaultMajor = 2;
    private int patch;
    public static int defaultMinor = 1;

    /**
     * Reads major, minor and patch as shorts, then the name. An odd encoded name length means one
     * more byte follows and is kept in extra.
     */
    public RecordEntry(ByteInput input) {
        this.major = input.readShort();
        this.minor = input.readShort();
        this.patch = input.readShort();
        this.name = StringCodec2.read(input);
        if (StringCodec2.lengthOf(this.name) % 2 != 0) {
            this.extra = input.readByte();
        }

    }

    public void setMajor(int major) {
        this.major = major;
    }

    /**
     * Writes the extra byte only when it is non-null, mirroring what the reading constructor
     * consumed.
     */
    public void write(Writer2 output) {
        output.writeShort(this.major);
        output.writeShort(this.minor);
        output.writeShort(this.patch);
        StringCodec2.write(output, this.name);
        if (this.extra != null) {
            output.writeByte(this.extra.byteValue());
        }

    }

    /**
     * Sets the field on the given entry and returns the new value, so it can be used inside an
     * expression.
     */
    public static int setMinorOf(RecordEntry entry, int minor) {
        entry.minor = minor;
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    /**
     * 6 bytes for the three shorts, plus the encoded name length, plus 1 for an extra byte. For
     * example, a name that encodes to 5 bytes read from input gives 6 + 5 + 1 = 12.
     */
    public int size() {
        int size = 6;
        size += StringCodec2.lengthOf(this.name);
        if (this.extra != null) {
            size += 1;
        }
        return size;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(LabelText.unscramble(""));
        buffer.append(TypeCode2.unmask("")).append(this.major).append('\n');
        buffer.append(LabelText.unscramble("")).append(this.minor).append('\n');
        buffer.append(TypeCode2.unmask("")).append(this.patch).append('\n');
        buffer.append(LabelText.unscramble("")).append(this.name).append('\n');
        if (this.extra != null) {
            buffer.append(TypeCode2.unmask("")).append(this.extra).append('\n');
        }

        buffer.append(LabelText.unscramble(""));
        return buffer.toString();
    }

    public static int setMajorOf(RecordEntry entry, int major) {
        entry.major = major;
        return major;
    }

    /**
     * Always sets extra to a non-null 0, so write() and size() count that byte for entries built
     * this way.
     */
    public RecordEntry() {
        this.name = "";
        this.extra = (byte) 0;
    }
}
