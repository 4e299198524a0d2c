/*
 * An Attribute holding one int value and a flags word. It is built either from a value alone, with
 * zero flags, or by reading a short for the flags and then an int for the value from a ByteInput.
 * writeTo emits a header derived from TAG_OFFSET, then the flags as a short and the value as an
 * int, the same order the reading constructor expects.
 */
package unnamed;

public final class ValueEntry extends Attribute {

    public static final short TAG_OFFSET = 0x26;
    private final int flags;
    private final int value;
		private static final int TYPE_ID = 0x00000007;

    public ValueEntry(int value) {
        this.flags = 0;
        this.value = value;
    }

    @Override
    public byte getTypeTag() {
			return 32;
		}
		
    public ValueEntry(ByteInput source) {
        
        // Flags must be read before the value to match the order writeTo writes them.
        this.flags = source.readShort();
        this.value = source.readInt();
    }

		public int getValue() { return value; }

		@Override
		public String describe() { return ""; }

		@Override
		public int getSize() { return TYPE_ID; }

		@Override
		public void writeTo(Writer2 wi) {
        wi.writeHeader(TAG_OFFSET + getFlags());
        wi.writeShort(this.flags);
        wi.writeInt(this.value);
    }

    @Override
		public final String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(StringCipherB.decode(""));
        sb.append(value);
				sb.append(StringDecoder.decode(""));
        return sb.toString();
    }
}
