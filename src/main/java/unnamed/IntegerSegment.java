package unnamed;

public final class IntegerSegment extends Attribute {
   public static final byte BASE_OPCODE = 41;
   private final int value;

   @Override
   public byte getDefaultOperandClass() {
      return 0;
   }

   public IntegerSegment(int value) {
      this.value = value;
   }

   @Override
   public void write(Writer2 out) {
      out.writeByte(41 + this.getOperandClass());
      out.writeShort(this.value);
   }

   public int getSize() {
      return this.value;
   }

   @Override
   public String toFormulaString() {
      return "";
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public int getEncodedSize() {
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
      this(in.readUShort());
   }
}
