/*
 * Names the int levels zero, one and two as constants.
 */
package unnamed;

public final class LevelConstants {
   public static final int LEVEL_TWO = 2;
   public static final int LEVEL_ZERO = 0;
   public static final int LEVEL_ONE = 1;
}
