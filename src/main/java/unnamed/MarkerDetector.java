package unnamed;

/**
 * Looks for an APP1 segment (marker 0xFFE1) with XMP data, until the end marker.
 */
public class MarkerDetector extends AnySegmentDetector {

    public MarkerDetector(ImageInfoReader reader, boolean[] found) {
        super(reader, found);
    }

    protected boolean matches(byte[] data) throws DataException {
        // A segment matches when its data starts with the prefix the decoder checks for.
        return new PrefixedTextDecoder().hasPrefix(data);
    }
}
