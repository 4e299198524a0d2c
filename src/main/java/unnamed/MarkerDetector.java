package unnamed;

/**
 * Looks for an APP1 segment (marker 0xFFE1) with XMP data, until the end marker.
 */
public class MarkerDetector implements BlockDecoder {
    private final ImageInfoReader reader;
    private final boolean[] found;

    public MarkerDetector(ImageInfoReader reader, boolean[] found) {
        this.reader = reader;
        this.found = found;
    }

    public boolean decodeBlock(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data)
            throws DataException {
        if (marker == 0xFFD9) {
            return false;
        }
        if (marker == 0xFFE1 && new PrefixedTextDecoder().hasPrefix(data)) {
            found[0] = true;
            return false;
        }
        return true;
    }

    public boolean isReady() {
        return false;
    }

    public void prepare(int marker, byte[] markerBytes, byte[] imageData) {
    }
}
