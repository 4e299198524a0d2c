/*
 * Unary operator that renders its single operand followed by a percent sign. It is identified by
 * the fixed type byte 20 and shared through one private-constructor singleton.
 */
package unnamed;

public final class PercentFormat extends FixedByteField {

   private static final String suffix = "%";
   public static final byte TYPE_CODE = 20;
   public static final int DIGITS = 1;
   public static final FixedByteField INSTANCE = new PercentFormat();


   @Override
   public int getArity() {
      return 1;
   }

   @Override
   public String join(String[] operands) {
      StringBuffer buffer = new StringBuffer();
      // Only operands[0] is read; any further operands are ignored.
      buffer.append(operands[0]);
      buffer.append("%");
      return buffer.toString();
   }

   @Override
   public byte getFixedByte() {
      return 20;
   }

   private PercentFormat() {}
}
