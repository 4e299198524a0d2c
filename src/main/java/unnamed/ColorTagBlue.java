/*
 * Fixed tag with code 24, an empty label and the RGB triple 153, 153, 255; getRgb returns the same
 * static array on every call.
 */
package unnamed;

public final class ColorTagBlue extends Tag {
   @Override
   public String getLabel() {
      return "";
   }

   @Override
   public short getCode() {
      return 24;
   }

   @Override
   public short[] getRgb() {
      return RGB_VALUES;
   }

   public static final short HEIGHT = 24;
   public static final short[] RGB_VALUES;

   static {
      RGB_VALUES = new short[]{153, 153, 255};
   }

   public static final String NAME = "";
}
