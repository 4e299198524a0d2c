package unnamed;

import java.io.Serializable;

/**
 * A view of an entry whose value is a unit, with the byte order its value was read in.
 */
public class ImageGeometry3 implements Serializable {

	private static final long serialVersionUID = 1L;

	private final MakerNoteReader entry;
	private final boolean bigEndian;

	public ImageGeometry3(MakerNoteReader entry, boolean bigEndian) {
		this.entry = entry;
		// The order is stored as a flag: true means big-endian, anything else little-endian.
		this.bigEndian = bigEndian;
	}
}
