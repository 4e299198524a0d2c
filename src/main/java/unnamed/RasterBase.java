package unnamed;

/**
 * A segment of a JPEG file: its marker and length, read with the file's byte order.
 */
public abstract class RasterBase extends ByteArrayUtil {
	public final int marker;
	public final int length;

	public RasterBase(int marker, int length) {
		this.marker = marker;
		this.length = length;
	}

	public int getKind() {
		return marker;
	}

	/** The marker in hex. */
	public String getLabel() {
		// No padding or prefix: marker 0xFFD8 gives "ffd8".
		return Integer.toHexString(marker);
	}

	public int getLength() {
		return length;
	}

	/**
	 * Each segment type gives its own text.
	 */
	public abstract String describe();

	/** Prints what the segment holds beyond its description: its bytes, for segments that keep them. */
	public void dump(java.io.PrintWriter out) {
	}
}
