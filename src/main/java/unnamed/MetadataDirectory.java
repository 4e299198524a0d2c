package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A directory of an image's Exif (TIFF) metadata: its type (0 the image, -2 Exif, -3 GPS, -4 interoperability) and
 * its fields.
 */
public class MetadataDirectory extends ImageMetadata implements ImageConstants {
    public final int id;
    private final IfdDirectory directory;

    public MetadataDirectory(IfdDirectory directory) {
        // The directory's type becomes id, and build gives it to the new directory.
        this.id = directory.type;
        this.directory = directory;
        // Fields are added in the directory's own order.
        ArrayList fields = directory.getEntries();
        for (int i = 0; i < fields.size(); i++) {
            add(fields.get(i));
        }
    }

    public static IfdDirectory asDirectory(MetadataDirectory entry) {
        return entry.directory;
    }

    public List collectTags() {
        return getEntries();
    }

    public ArrayList getItems() {
        return getEntries();
    }

    public DataValue findValue(Segment tag) throws DataException {
        return directory.findEntry(tag);
    }

    /**
     * The directory as one to be written, its fields in the given byte order; the pointers to other directories and
     * the places of the image data are left out, as the writer lays them out anew.
     */
    public ExecutionContext build(int byteOrder) throws WrappedException {
        ExecutionContext result = new ExecutionContext(id);
        ArrayList fields = getEntries();
        for (int i = 0; i < fields.size(); i++) {
            DataValue field = (DataValue) fields.get(i);
            int tag = field.tag;
            // A tag already in the result is skipped, so only its first occurrence is written.
            if (tag == POINTER_A.id || tag == POINTER_B.id || tag == POINTER_C.id || tag == STRIP_OFFSETS.id
                    || tag == STRIP_BYTE_COUNTS.id || tag == TILE_OFFSETS.id || tag == TILE_BYTE_COUNTS.id
                    || tag == JPEG_IMAGE_OFFSET.id || tag == JPEG_IMAGE_LENGTH.id || result.findChild(tag) != null) {
                continue;
            }
            try {
                // The value is encoded again in the requested byte order rather than copied from
                // the source bytes.
                byte[] bytes = field.fieldType.toBytes(field.getValue(), byteOrder);
                result.addChild(new Material(field.tagInfo, field.fieldType, field.count, bytes));
            } catch (DataException e) {
                // The DataException's message is carried over into the WrappedException.
                throw new WrappedException(e.getMessage());
            }
        }
        return result;
    }
}
