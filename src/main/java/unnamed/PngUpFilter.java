package unnamed;

/** PNG filter type 2: each byte is stored as its difference to the byte above. */
public class PngUpFilter extends ByteTripleProcessor {
	private final int bytesPerPixel;

	public PngUpFilter(int bytesPerPixel) {
		this.bytesPerPixel = bytesPerPixel;
	}

	public void process(byte[] row, byte[] output, byte[] previous) {
		for (int i = 0; i < row.length; i++) {
			// The byte cast keeps each sum modulo 256. With no previous row the byte above counts
			// as zero, so the row is copied.
			output[i] = (byte) (row[i] + (previous == null ? 0 : previous[i]));
		}
	}
}
