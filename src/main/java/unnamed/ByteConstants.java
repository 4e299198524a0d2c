/*
 * Holds small byte constants and one int constant for shared use.
 */
package unnamed;

/** Miscellaneous constants. */
public interface ByteConstants {

    public static final byte TWO = 2;

    public static final byte ONE = 1;

    public static final byte FIVE = 5;

    public static final int SIXTY_SIX = 66;

}
