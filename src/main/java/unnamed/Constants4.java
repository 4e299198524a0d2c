/*
 * Shared int constants for implementers of this interface; several names hold the same value, with
 * four names for 4 and two for 2, so each name is a separate constant.
 */
package unnamed;

public interface Constants4 {

    public static final int FOUR_1 = 4;

    public static final int TWO_1 = 2;

    public static final int FOUR_2 = 4;

    public static final int THREE_1 = 3;

    public static final int VALUE_1024 = 1024;

    public static final int FOUR_3 = 4;

    public static final int VALUE_10 = 10;

    public static final int VALUE_8 = 8;

    public static final int VALUE_32 = 32;

    public static final int ONE_1 = 1;

    public static final int VALUE_16 = 16;

    public static final int FOUR_4 = 4;

    public static final int VALUE_4096 = 4096;

    public static final int TWO_2 = 2;

}
