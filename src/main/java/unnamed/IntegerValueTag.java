package unnamed;

public final class IntegerValueTag extends NamedOperand implements Printable, Typed {
   public IntegerValueTag(ByteInput input) {
      this.value = input.readInt();
      this.readFrom(input);
   }

   public IntegerValueTag(Pair name, int value) {
      super(name);
      this.setValue(value);
   }

   @Override
   public void write(Writer2 writer) {
      writer.writeByte(58 + this.getIndex());
      writer.write(this.getValue());
      this.writeTo(writer);
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(this.getClass().getName());
      buffer.append(PairFactory.unscrambleText(""));
      buffer.append(ArcLengthCurve.xorSwapChars("")).append(this.getValue());
      buffer.append(PairFactory.unscrambleText(""));
      buffer.append(this.describe());
      buffer.append(ArcLengthCurve.xorSwapChars(""));
      return buffer.toString();
   }

   @Override
   public String getDescription() {
      throw new RuntimeException(PairFactory.unscrambleText(""));
   }

   public String getLabel() {
      return this.describe();
   }

   public String formatWith(ElementContext context) {
      return FormatUtil.format(context, this.value, this.describe());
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
   public int getKind() {
      return 7;
   }

   public static final byte TYPE_CODE = 58;
   private int value;
   private static final int CODE = 7;
}
