package unnamed;

/** PNG filter type 3: each byte is stored as its difference to the mean of the bytes left and above. */
public class PngAverageFilter extends ByteTripleProcessor {
	private final int bytesPerPixel;

	public PngAverageFilter(int bytesPerPixel) {
		this.bytesPerPixel = bytesPerPixel;
	}

	public void process(byte[] row, byte[] output, byte[] previous) {
		for (int i = 0; i < row.length; i++) {
			// The left byte comes from output, which is already reconstructed; it is 0 within the
			// first pixel.
			int left = i >= bytesPerPixel ? output[i - bytesPerPixel] & 0xFF : 0;
			int above = previous == null ? 0 : previous[i] & 0xFF;
			// The floor of the mean is added modulo 256: left 10 and above 21 add 15.
			output[i] = (byte) (row[i] + (left + above) / 2);
		}
	}
}
