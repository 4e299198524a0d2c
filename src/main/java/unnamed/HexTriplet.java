package unnamed;

public final class HexTriplet extends Tag {
    private short head;

    private byte first;
    private byte second;
    private byte third;

    /**
     * Creates a HexTriplet object.
     *
     * @param head   the head
     * @param first  the first byte
     * @param second the second byte
     * @param third  the third byte
     */
    private HexTriplet(short head,
                       byte first,
                       byte second,
                       byte third) {
        this.head = head;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns the value of this tag as a hex string.
     *
     * @return the value of this tag as a hex string
     */
    @Override
    public String getLabel() {
        StringBuffer buffer  = new StringBuffer();

        buffer.append(toHex(first));
        buffer.append(':');
        buffer.append(toHex(second));
        buffer.append(':');
        buffer.append(toHex(third));

        return buffer.toString();
    }

    /**
     * Converts the tag value to an array of shorts.
     *
     * @return the tag value
     */
    @Override
    public short[] getRgb() {
        return new short[] { (short)(first & 0xFF), (short)(second & 0xFF), (short)(third & 0xFF) };
    }

    /**
     * Returns the HexTriplet head.
     *
     * @return the HexTriplet head
     */
    @Override
    public short getCode() {
        return head;
    }

    /**
     * Creates a HexTriplet object.
     *
     * @param head         the head
     * @param tripletBytes the three bytes
     */
    public HexTriplet(short head,
                      byte[] tripletBytes) {
        this(head, tripletBytes[0], tripletBytes[1], tripletBytes[2]);
    }

    private String toHex(byte b) {
        String hexValue;

        if (b == 0) {
            hexValue = "0";
        } else {
            int highByte = (b & 0x00FF);
            highByte = (highByte << 8) | highByte;
            hexValue = Integer.toHexString(highByte).toUpperCase();

            while (hexValue.length() < 4) {
                hexValue = "0" + hexValue;
            }
        }

        return hexValue;
    }
}
