/*
 * Int constants for the bit values 1, 2, 4 and 8, with two names for 8.
 */
package unnamed;

public interface BitFlags {

    public final int FLAG_8 = 8;

    public final int FLAG_4 = 4;

    public final int FLAG_1 = 1;

    public final int FLAG_2 = 2;

    public final int FLAG_8B = 8;
}
