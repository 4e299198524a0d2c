/*
 * Keeps one int, read through Reader2 in the constructor and written back by accept, and exposes
 * eight boolean views of it. Each isFlagN passes the current value to the static helper from
 * CachedIntFactory.getInstance(N), where N is 1, 2, 4 and so on up to 128. Each setFlagN stores
 * what that helper's setBoolean returns for the old value and the flag. The helpers are shared by
 * all instances, and the value is the only per-instance state.
 */
package unnamed;

public final class PackedFlags implements Visitable {

    public static StringDecoder flag1 = CachedIntFactory.getInstance(1);
    private int value;
    public static StringDecoder flag16;
    public static StringDecoder flag8;
    public static StringDecoder flag2 = CachedIntFactory.getInstance(2);
    public static StringDecoder flag64;
    public static StringDecoder flag4 = CachedIntFactory.getInstance(4);
    public static StringDecoder flag128;
    public static StringDecoder flag32;
    static {
        // flag1, flag2 and flag4 come from their field initializers and these five from this
        // block. Both run in text order when the class loads, before any instance method can use
        // them.
        flag8 = CachedIntFactory.getInstance(8);
        flag16 = CachedIntFactory.getInstance(16);
        flag32 = CachedIntFactory.getInstance(32);
        flag64 = CachedIntFactory.getInstance(64);
        flag128 = CachedIntFactory.getInstance(128);
    }

    public int getValue() {
        return value;
    }

    public PackedFlags(final Reader2 reader2) {
        this.value = reader2.readValue();
    }

    public String toString() {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TextCodec.decode(""));
        stringBuffer.append(Bounds.decode(""));
        stringBuffer.append(TextCodec.decode(""));
        stringBuffer.append(Bounds.decode(""));
        stringBuffer.append(TextCodec.decode(""));
        stringBuffer.append(Bounds.decode(""));
        stringBuffer.append(TextCodec.decode(""));
        stringBuffer.append(Bounds.decode(""));
        stringBuffer.append(TextCodec.decode(""));
        stringBuffer.append(Bounds.decode(""));
        return stringBuffer.toString();
    }

    public void setFlag2(final boolean b) {
        // Setters do not combine bits themselves; the stored value is whatever the helper's
        // setBoolean returns for the old value.
        this.value = PackedFlags.flag2.setBoolean(this.value, b);
    }

    public void setFlag64(final boolean b) {
        this.value = PackedFlags.flag64.setBoolean(this.value, b);
    }

    public void setFlag1(final boolean b) {
        this.value = PackedFlags.flag1.setBoolean(this.value, b);
    }

    public boolean isFlag2() {
        return PackedFlags.flag2.isSet(this.value);
    }

    /**
     * Returns 4 whatever the value holds.
     */
    public int getCount() {
        return 4;
    }

    public boolean isFlag16() {
        return PackedFlags.flag16.isSet(this.value);
    }

    public boolean isFlag1() {
        return PackedFlags.flag1.isSet(this.value);
    }

    public boolean isFlag4() {
        return PackedFlags.flag4.isSet(this.value);
    }

    public void setFlag8(final boolean b) {
        this.value = PackedFlags.flag8.setBoolean(this.value, b);
    }

    public void setFlag4(final boolean b) {
        this.value = PackedFlags.flag4.setBoolean(this.value, b);
    }

    public boolean isFlag64() {
        return PackedFlags.flag64.isSet(this.value);
    }

    public void setFlag32(final boolean b) {
        this.value = PackedFlags.flag32.setBoolean(this.value, b);
    }

    public void setFlag16(final boolean b) {
        this.value = PackedFlags.flag16.setBoolean(this.value, b);
    }

    public boolean isFlag128() {
        return PackedFlags.flag128.isSet(this.value);
    }

    public boolean isFlag32() {
        return PackedFlags.flag32.isSet(this.value);
    }

    public void setFlag128(final boolean b) {
        this.value = PackedFlags.flag128.setBoolean(this.value, b);
    }

    public boolean isFlag8() {
        return PackedFlags.flag8.isSet(this.value);
    }

    @Override
    public void accept(final Writer2 writer2) {
        writer2.writeValue(this.value);
    }

    /**
     * Leaves value at 0, the default for an int field, until a setter changes it.
     */
    public PackedFlags() {
    }

}
