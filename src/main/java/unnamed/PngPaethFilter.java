package unnamed;

/** PNG filter type 4: each byte is stored as its difference to the Paeth prediction from left, above and upper left. */
public class PngPaethFilter extends ByteTripleProcessor {
	private final int bytesPerPixel;

	public PngPaethFilter(int bytesPerPixel) {
		this.bytesPerPixel = bytesPerPixel;
	}

	/** The one of a, b, c nearest to a + b - c. */
	private static int predict(int a, int b, int c) {
		int p = a + b - c;
		int pa = Math.abs(p - a);
		int pb = Math.abs(p - b);
		int pc = Math.abs(p - c);
		// Ties go to a, then b, then c: a 10, b 20 and c 15 give p 15, which picks c.
		return pa <= pb && pa <= pc ? a : pb <= pc ? b : c;
	}

	public void process(byte[] row, byte[] output, byte[] previous) {
		for (int i = 0; i < row.length; i++) {
			// The left byte comes from output, which is already reconstructed; it is 0 within the
			// first pixel.
			int left = i >= bytesPerPixel ? output[i - bytesPerPixel] & 0xFF : 0;
			int above = previous == null ? 0 : previous[i] & 0xFF;
			// The upper-left byte is 0 on the first pixel and on the first row.
			int upperLeft = i >= bytesPerPixel && previous != null ? previous[i - bytesPerPixel] & 0xFF : 0;
			output[i] = (byte) (row[i] + predict(left, above, upperLeft));
		}
	}
}
