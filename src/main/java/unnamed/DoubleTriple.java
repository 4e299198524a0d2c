/*
 * Holds three immutable double coordinates, read through getX, getY and getZ, and is serializable
 * with a fixed serialVersionUID. It also carries a static XOR-based string decoder.
 */
package unnamed;

import java.io.Serializable;

public class DoubleTriple implements Serializable {
	private final double yValue;
	private final double xValue;
	private static final long serialVersionUID = 5306874947404636157L;
	private final double zValue;

	public DoubleTriple(double x, double y, double z) {
		this.xValue = x;
		this.yValue = y;
		this.zValue = z;
	}

	public double getX() {
		return this.xValue;
	}

	// Decodes from the end backwards, alternating between two XOR keys.
	public static String decodeString(Object encoded) {
		// The output keeps the input length. The last character takes firstKey and the keys
		// alternate toward index 0, so index 0 takes secondKey only when the length is even. A
		// non-String argument fails the cast with ClassCastException.
		String text = (String)encoded;
		int length = text.length();
		char[] decoded = new char[length];
		int secondKey = (2 ^ 5) << 4 ^ 5 << 1;
		int index = length - 1;
		int firstKey = (3 ^ 5) << 4 ^ 1 << 1;
		while (index >= 0) {
			decoded[index] = (char)(text.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			decoded[index] = (char)(text.charAt(index) ^ secondKey);
			index--;
		}

		return new String(decoded);
	}

	public double getZ() {
		return this.zValue;
	}

	public double getY() {
		return this.yValue;
	}
}
