// Stand-in for an obfuscator name in the jj2000 util package: a string-hiding method and the array fill of jj2000's ArrayUtil.
package jj2000.j2k.util;

public final class nuL {
	public static String H(String s) {
		return s;
	}

	/** Sets every element of the array to the value. */
	public static void H(int[] arr, int val) {
		java.util.Arrays.fill(arr, val);
	}
}
