package unnamed;

/**
 * Base record holding a lower and an upper position, each with a masked
 * value, a sign bit and a flag bit.
 */
public abstract class AbstractFlagsRecord extends Attribute {
    private int lower;
    private int upper;
    private int bits;
    private int flags;
    private final static StringDecoder VALUE_MASK = CachedIntFactory.getInstance(0x3FFF);
    private final static StringDecoder SIGN_MASK = CachedIntFactory.getInstance(0x8000);
    private final static StringDecoder FLAG_MASK = CachedIntFactory.getInstance(0x4000);

    /**
     * Construct a record from the start and end of the given range.
     *
     * @param wfr the range to take the values from.
     */
    public AbstractFlagsRecord(CoordinateRange wfr) {
        Pair a = wfr.getLow();
        Pair b = wfr.getHigh();

        setLower(a.getRow());
        setBitsValue(a.getColumn() == -1 ? 0 : (int) a.getColumn());
        setUpper(b.getRow());
        setFlagsValue(b.getColumn() == -1 ? 255 : (int) b.getColumn());

        setBitsFlag(!a.isColumnAbsolute());
        setFlagsFlag(!b.isColumnAbsolute());
        setBitsSign(!a.isRowAbsolute());
        setFlagsSign(!b.isRowAbsolute());
    }

    /**
     * Construct a record from two positions and two values, each pair
     * ordered so that the smaller one comes first.
     *
     * @param a     first position.
     * @param b     second position.
     * @param c     first value.
     * @param d     second value.
     * @param sign1 sign belonging to the first position.
     * @param sign2 sign belonging to the second position.
     * @param plus1 flag belonging to the first value.
     * @param plus2 flag belonging to the second value.
     */
    public AbstractFlagsRecord(int a, int b, int c, int d,
                               boolean sign1, boolean sign2, boolean plus1, boolean plus2) {
        /* Swap to ensure a is lower */
        if (b > a) {
            setLower(a);
            setUpper(b);
            setBitsSign(sign1);
            setFlagsSign(sign2);
        } else {
            setLower(b);
            setUpper(a);
            setBitsSign(sign2);
            setFlagsSign(sign1);
        }
        if (d > c) {
            setBitsValue(c);
            setFlagsValue(d);
            setBitsFlag(plus1);
            setFlagsFlag(plus2);
        } else {
            setBitsValue(d);
            setFlagsValue(c);
            setBitsFlag(plus2);
            setFlagsFlag(plus1);
        }
    }

    /**
     * Get the lower value.
     *
     * @return the lower value.
     */
    public final int getLower() {
        return lower;
    }

    /**
     * Get the upper value.
     *
     * @return the upper value.
     */
    public final int getUpper() {
        return upper;
    }

    /**
     * Gets the masked value of the bits set
     *
     * @return the masked value
     */
    public final int getBitsValue() {
        return VALUE_MASK.getValue(bits);
    }

    /**
     * Sets the bits value.
     *
     * @param value the masked bits value
     */
    public final void setBitsValue(int value) {
        bits = VALUE_MASK.setValue(bits, value);
    }

    /**
     * Gets the masked value of the flags set
     *
     * @return the masked value
     */
    public final int getFlagsValue() {
        return VALUE_MASK.getValue(flags);
    }

    /**
     * Sets the flags value.
     *
     * @param value the masked flags value
     */
    public final void setFlagsValue(int value) {
        flags = VALUE_MASK.setValue(flags, value);
    }

    /**
     * Checks whether bits are signed
     *
     * @return true if signed; otherwise false
     */
    public final boolean isBitsSign() {
        return SIGN_MASK.isSet(bits);
    }

    /**
     * Sets the bits as signed
     *
     * @param sign true if a signed bit is to be set; otherwise false
     */
    public final void setBitsSign(boolean sign) {
        bits = SIGN_MASK.setBoolean(bits, sign);
    }

    /**
     * Checks whether flags are signed
     *
     * @return true if signed; otherwise false
     */
    public final boolean isFlagsSign() {
        return SIGN_MASK.isSet(flags);
    }

    /**
     * Sets the flags as signed
     *
     * @param sign true if a signed flags is to be set; otherwise false
     */
    public final void setFlagsSign(boolean sign) {
        flags = SIGN_MASK.setBoolean(flags, sign);
    }

    /**
     * Checks whether the flag is set
     *
     * @return true if the flag of bits is set; otherwise false
     */
    public final boolean isBitsFlagSet() {
        return FLAG_MASK.isSet(bits);
    }

    /**
     * Checks whether the flag is set
     *
     * @return true if the flag of flags is set; otherwise false
     */
    public final boolean isFlagsFlagSet() {
        return FLAG_MASK.isSet(flags);
    }

    /**
     * Sets the flag of bits
     *
     * @param flag true if a flag of bits is to be set; otherwise false
     */
    public final void setBitsFlag(boolean flag) {
        bits = FLAG_MASK.setBoolean(bits, flag);
    }

    /**
     * Sets the flag of flags
     *
     * @param plus1 true if a flag of flag is to be set; otherwise false
     */
    public final void setFlagsFlag(boolean plus1) {
        flags = FLAG_MASK.setBoolean(flags, plus1);
    }

    /**
     * Get the raw bits value.
     *
     * @return the bits value as a short.
     */
    public final short getBits() {
        return (short) bits;
    }

    /**
     * Get the raw flags value.
     *
     * @return the flags value as a short.
     */
    public final short getFlagsBits() {
        return (short) flags;
    }

    /**
     * Return a String message describing this bit flag record.
     *
     * @return the text message describing this bit flag record.
     */
    public final String describe() {
        Pair a = new Pair(getLower(), getBitsValue(), !isBitsSign(), !isBitsFlagSet());
        Pair b = new Pair(getUpper(), getFlagsValue(), !isFlagsSign(), !isFlagsFlagSet());
        if (CoordinateRange.isUniversal(a, b)) {
            return new CoordinateRange(a, b).toSpecString();
        }
        return a.toA1() + "" + b.toA1();
    }

    /**
     * Reads the lower, upper, bits and flags values from the given input.
     *
     * @param is the input from which data is to be read.
     */
    public final void readBody(ByteInput is) {
        setLower(is.readUnsignedShort());
        setUpper(is.readUnsignedShort());

        setBits(is.readUnsignedShort());
        flags = is.readUnsignedShort();
    }

    /**
     * Writes the lower, upper, bits and flags values to the given output.
     *
     * @param os the output to which this record is to be written.
     */
    public final void writeBody(Writer2 os) {
        os.writeShort(getLower());
        os.writeShort(getUpper());

        os.writeShort(bits);
        os.writeShort(flags);
    }

    /**
     * Set the Lower value.
     *
     * @param a the Lower value as an int.
     */
    public final void setLower(int a) {
        lower = a;
    }

    /**
     * Set the Upper value.
     *
     * @param a the Upper value as an int.
     */
    public final void setUpper(int a) {
        upper = a;
    }

    /**
     * Set the raw bits value.
     *
     * @param a the bits value.
     */
    public final void setBits(int a) {
        bits = a;
    }

    /**
     * Set the raw flags value.
     *
     * @param a the flags value.
     */
    public final void setFlags(short a) {
        flags = a;
    }

    public final int getFirst() {
        return getLower();
    }

    public final int getLast() {
        return getUpper();
    }

    public final void setFirst(int row) {
        setLower(row);
    }

    public final void setLast(int row) {
        setUpper(row);
    }

    /**
     * Constructor.
     */
    public AbstractFlagsRecord() {
    }

    /**
     * Create a writing exception.
     *
     * @return the created exception
     */
    public final RuntimeException createException() {
        return new RuntimeException(com.drew.imaging.raf.NUL.H(""));
    }

    public String toDisplayString() {
        return describe();
    }

    /**
     * Get the type byte of this record.
     *
     * @return always 0.
     */
    @Override
    public byte getTypeTag() {
        return (byte) 0;
    }
}
