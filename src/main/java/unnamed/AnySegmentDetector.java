package unnamed;

/**
 * Looks for an APP1 segment (marker 0xFFE1) with Exif data, until the end marker.
 */
public class AnySegmentDetector implements BlockDecoder {
    private final ImageInfoReader reader;
    private final boolean[] found;

    public AnySegmentDetector(ImageInfoReader reader, boolean[] found) {
        this.reader = reader;
        this.found = found;
    }

    /** Whether the APP1 segment's data is of the kind looked for. */
    protected boolean matches(byte[] data) throws DataException {
        // Subclasses override this to look for other kinds of APP1 data.
        return ByteArrayUtil.startsWith(data, Describable.PROFILE_SIGNATURE);
    }

    public boolean decodeBlock(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data)
            throws DataException {
        // Reaching the end marker ends the search with nothing found.
        if (marker == 0xFFD9) {
            return false;
        }
        if (marker == 0xFFE1 && matches(data)) {
            // found[0] is the only output. Returning false, as at the end marker, ends the search.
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
