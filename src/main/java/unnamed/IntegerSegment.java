/*
 * Attribute carrying one int, read as an unsigned 16-bit value and written as an opcode byte
 * followed by that value as a short.
 */
package unnamed;

public final class IntegerSegment extends Attribute {
   public static final byte BASE_OPCODE = 41;
   private final int value;

   @Override
   public byte getTypeTag() {
      return 0;
   }

   public IntegerSegment(int value) {
      this.value = value;
   }

   @Override
   public void writeTo(Writer2 out) {
      // The opcode is 41 plus getFlags(); this byte and the 2-byte value make up the 3 bytes that
      // getSize reports.
      out.writeByte(41 + this.getFlags());
      out.writeShort(this.value);
   }

   public int getLength() {
      return this.value;
   }

   @Override
   public String describe() {
      return "";
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public int getSize() {
      return 3;
   }

   @Override
   public final String toString() {
      StringBuffer text = new StringBuffer(64);
      text.append(this.getClass().getName()).append(Label.decode(""));
      text.append(this.value);
      text.append(MessageBundle.decode(""));
      return text.toString();
   }

   public IntegerSegment(ByteInput in) {
      // Values read here lie in 0–65535.
      this(in.readUnsignedShort());
   }
}
