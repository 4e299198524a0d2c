package unnamed;

/**
 * The allowed change of each sample: a line per sample, or one line for all.
 */
public class FalseLabel {
	public int sampleCount;
	public double[] intercepts;
	public double[] slopes;
	public double baseScale;
	public double scaleSlope;

	/**
	 * Both methods return their argument unchanged.
	 */
	public static String decode(String s) { return s; }

	public static String decodeString(String s) { return s; }
}
