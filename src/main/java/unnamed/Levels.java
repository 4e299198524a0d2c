/*
 * Named integer constants 0 through 6; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

public final class Levels {
   public static final int ONE = 1;
   public static final int FIVE = 5;
   public static final int THREE = 3;
   public static final int TWO = 2;
   public static final int FOUR = 4;
   public static final int SIX = 6;
   public static final int NONE = 0;

   private Levels() {
   }
}
