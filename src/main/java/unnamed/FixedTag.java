/*
 * Tag with the fixed code 57, an empty label and a constant RGB triple.
 */
package unnamed;

public final class FixedTag extends Tag {
   public static final short CODE = 57;
   public static final String LABEL = "";
   public static final short[] VALUES = { 51, 153, 102 };

   @Override
   public short[] getRgb() {
      // Returns the shared static array itself, not a copy.
      return VALUES;
   }
	
   @Override
   public String getLabel() {
      return LABEL;
   }

   @Override
   public short getCode() {
      return CODE;
   }
}
