package unnamed;

/**
 * Offsets of three bases, each shifted by none, the first, the second or both sizes.
 */
public abstract class MessageParts {
	public int baseA, baseB, baseC;
	public int sizeA, sizeB;
	public int offsetA0, offsetA1, offsetA2, offsetA3;
	public int offsetB0, offsetB1, offsetB2, offsetB3;
	public int offsetC0, offsetC1, offsetC2, offsetC3;

	public int firstSize() {
		return sizeA;
	}

	public int secondSize() {
		return sizeB;
	}

	/**
	 * Implementations set the offset fields from the bases and the two sizes. Call it again after
	 * any of these change.
	 */
	public abstract void computeOffsets();

	public static String decode(String s) { return s; }

	public static String get(String s) { return s; }
}
