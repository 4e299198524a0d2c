package unnamed;

/** An APP1 segment that holds Exif data. */
public class ExifSegment extends ThreeBlockPayload {
	public ExifSegment(int marker, byte[] markerBytes, byte[] lengthBytes, byte[] data) {
		// All four parts are passed to the base unchanged.
		super(marker, markerBytes, lengthBytes, data);
	}
}
