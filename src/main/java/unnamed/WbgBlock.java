package unnamed;

import java.io.IOException;

/**
 * The WBG block of a Minolta raw file: the white balance scales and coefficients of the four channels.
 */
public class WbgBlock {

	private final int[] scales = new int[4];
	private final int[] coefficients = new int[4];

	/// Reads the block; the stream stands at its data.
	public static void read(WbgBlock block, ImageStream stream) throws IOException {
		// Order matters: four one-byte scales, then four two-byte coefficients, 12 bytes in all.
		for (int i = 0; i < 4; i++)
			block.scales[i] = stream.readUnsignedByte();
		for (int i = 0; i < 4; i++)
			block.coefficients[i] = stream.readUnsignedShort();
	}

	/**
	 * Returns the block's own array; a caller's change reaches the block.
	 */
	public int[] getScales() {
		return scales;
	}

	public int[] getCoefficients() {
		return coefficients;
	}
}
