/*
 * Named entry holding one int value that is read from and written to a binary stream and formatted
 * as text. The stream constructor reads an unsigned short value, then lets readFrom consume the
 * rest. writeTo emits a type byte, the value and the coordinates in that order.
 */
package unnamed;

public final class IntegerValueTag extends NamedEntry implements Printable {
   /**
    * Reads the value before calling readFrom, the same order in which writeTo puts the value ahead
    * of the coordinates.
    */
   public IntegerValueTag(ByteInput input) {
      this.value = input.readUnsignedShort();
      this.readFrom(input);
   }

   public IntegerValueTag(Pair name, int value) {
      super(name);
      this.setValue(value);
   }

   @Override
   public void writeTo(Writer2 writer) {
      // The type byte is TYPE_CODE 58 plus the flags, so flags 2 give 60.
      writer.writeByte(58 + this.getFlags());
      writer.write(this.getValue());
      this.writeCoordinates(writer);
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(this.getClass().getName());
      buffer.append(ArcLengthCurve.xorSwapChars(""));
      buffer.append(ArcLengthCurve.xorSwapChars("")).append(this.getValue());
      buffer.append(ArcLengthCurve.xorSwapChars(""));
      buffer.append(this.getName());
      buffer.append(ArcLengthCurve.xorSwapChars(""));
      return buffer.toString();
   }

   @Override
   public String describe() {
      // describe is not supported by this type and throws on every call.
      throw new RuntimeException(ArcLengthCurve.xorSwapChars(""));
   }

   public String getLabel() {
      return this.getName();
   }

   public String formatWith(ElementContext context) {
      // Text output is delegated to FormatUtil with the context, the raw value and the name.
      return FormatUtil.format(context, this.value, this.getName());
   }

   public IntegerValueTag(String name, int value) {
      this(new Pair(name), value);
   }

   public int getValue() {
      return this.value;
   }

   public void setValue(int value) {
      this.value = value;
   }

   @Override
   public int getSize() {
      // Fixed size 7, the same number as the private CODE constant.
      return 7;
   }

   public static final byte TYPE_CODE = 58;
   private int value;
   private static final int CODE = 7;
}
