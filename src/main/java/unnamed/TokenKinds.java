/*
 * Integer codes KIND_1 through KIND_8, each equal to its own number whatever its place in the
 * declaration order.
 */
package unnamed;

public final class TokenKinds {
	public static final int KIND_6 = 6;
   public static final int KIND_1 = 1;
	public static final int KIND_3 = 3;
	public static final int KIND_5 = 5;
	public static final int KIND_7 = 7;
	public static final int KIND_8 = 8;
	public static final int KIND_4 = 4;
	public static final int KIND_2 = 2;
}
