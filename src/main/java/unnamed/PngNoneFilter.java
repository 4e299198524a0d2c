package unnamed;

/** PNG filter type 0: the row is stored as it is. */
public class PngNoneFilter extends ByteTripleProcessor {
	public void process(byte[] row, byte[] output, byte[] previous) {
		// output must be at least as long as row.
		System.arraycopy(row, 0, output, 0, row.length);
	}
}
