package unnamed;

public final class PackedFlags implements Visitable {

    public static StringDecoder flag1 = FlagFactory.forMask(1);
    private int value;
    public static StringDecoder flag16;
    public static StringDecoder flag8;
    public static StringDecoder flag2 = FlagFactory.forMask(2);
    public static StringDecoder flag64;
    public static StringDecoder flag4 = FlagFactory.forMask(4);
    public static StringDecoder flag128;
    public static StringDecoder flag32;
    static {
        flag8 = FlagFactory.forMask(8);
        flag16 = FlagFactory.forMask(16);
        flag32 = FlagFactory.forMask(32);
        flag64 = FlagFactory.forMask(64);
        flag128 = FlagFactory.forMask(128);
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
        PackedFlags.flag2.set(this.value, b);
    }

    public void setFlag64(final boolean b) {
        PackedFlags.flag64.set(this.value, b);
    }

    public void setFlag1(final boolean b) {
        PackedFlags.flag1.set(this.value, b);
    }

    public boolean isFlag2() {
        return PackedFlags.flag2.isSet(this.value);
    }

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
        PackedFlags.flag8.set(this.value, b);
    }

    public void setFlag4(final boolean b) {
        PackedFlags.flag4.set(this.value, b);
    }

    public boolean isFlag64() {
        return PackedFlags.flag64.isSet(this.value);
    }

    public void setFlag32(final boolean b) {
        PackedFlags.flag32.set(this.value, b);
    }

    public void setFlag16(final boolean b) {
        PackedFlags.flag16.set(this.value, b);
    }

    public boolean isFlag128() {
        return PackedFlags.flag128.isSet(this.value);
    }

    public boolean isFlag32() {
        return PackedFlags.flag32.isSet(this.value);
    }

    public void setFlag128(final boolean b) {
        PackedFlags.flag128.set(this.value, b);
    }

    public boolean isFlag8() {
        return PackedFlags.flag8.isSet(this.value);
    }

    @Override
    public void accept(final Writer2 writer2) {
        writer2.writeValue(this.value);
    }

    public PackedFlags() {
    }

}
