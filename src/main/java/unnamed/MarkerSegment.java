package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A piece of a JPEG file (a segment or the image data) that is written back as it was read. */
public abstract class MarkerSegment {
	public final Object source;

	public MarkerSegment(Object source) {
		this.source = source;
	}

	/**
	 * Writes the piece back unchanged.
	 */
	public abstract void writeTo(OutputStream out) throws IOException;
}
