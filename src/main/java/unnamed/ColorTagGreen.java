/*
 * Fixed tag with code 58, an empty label and the RGB triple 0, 51, 0; getRgb returns the same
 * static array on every call.
 */
package unnamed;

public final class ColorTagGreen extends Tag {
   @Override
   public short[] getRgb() {
      return RGB_VALUES;
   }

   @Override
   public String getLabel() {
      return "";
   }

   @Override
   public short getCode() {
      return 58;
   }

   public static final String NAME = "";
   public static final short HEIGHT = 58;
   public static final short[] RGB_VALUES;

   static {
      RGB_VALUES = new short[]{0, 51, 0};
   }
}
