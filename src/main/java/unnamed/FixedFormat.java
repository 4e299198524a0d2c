/*
 * Tag with fixed code 48, colour triple 51, 102, 255 and an empty label.
 */
package unnamed;

public final class FixedFormat extends Tag{
   public static final String emptyString = "";
   public static final short defaultValue = 48;
   /**
    * getRgb returns this shared array itself, so a change made by any caller is seen by all
    * callers.
    */
   public static final short[] pattern = new short[]{51, 102, 255};

   @Override
   public short getCode() {
      return defaultValue;
   }

   @Override
   public short[] getRgb() {
      return pattern;
   }

   @Override
   public String getLabel() {
      return "";
   }
}
