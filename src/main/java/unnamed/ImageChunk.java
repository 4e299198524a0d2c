package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An APP2 segment that holds a piece of an ICC profile: its number, the count of pieces and the profile's bytes
 * (which {@link #data} names here; the segment's own bytes are the superclass's). An APP2 segment of another kind
 * has no piece: number and count -1, no bytes.
 */
public class ImageChunk extends ImageStreamInfo implements Comparable {
	/** "ICC_PROFILE" and a zero, at the start of the segment. */
	private static final byte[] LABEL = { 'I', 'C', 'C', '_', 'P', 'R', 'O', 'F', 'I', 'L', 'E', 0 };
	public final int index;
	public final int total;
	public final byte[] data;

	public ImageChunk(int marker, byte[] segmentData) throws DataException, IOException {
		super(marker, segmentData);
		// Only segments that start with the label carry a piece; the others keep -1, -1 and null.
		if (startsWith(segmentData, LABEL)) {
			// Reading starts after the twelve label bytes.
			InputStream in = new ByteArrayInputStream(segmentData, LABEL.length, segmentData.length - LABEL.length);
			// & 0xFF reads the byte unsigned, giving 0 to 255 rather than a negative value.
			index = readByte("", in, "") & 0xFF;
			total = readByte("", in, "") & 0xFF;
			// Whatever follows the label, the piece number and the count is this piece of the
			// profile.
			data = readBytes("", segmentData.length - LABEL.length - 2, in, "");
		} else {
			index = -1;
			total = -1;
			data = null;
		}
	}

	public int compareTo(Object o) {
		// Orders pieces by number; the difference cannot overflow, as both numbers lie in -1 to
		// 255.
		return index - ((ImageChunk) o).index;
	}
}
