package unnamed;

/**
 * The metadata of a JPEG file: its IPTC records and its Exif directories, either of which may be missing.
 */
public class MetadataBundle extends ImageMetadata {
    public final ExifData photoshop;
    public final EntryList exif;

    public MetadataBundle(ExifData photoshop, EntryList exif) {
        this.photoshop = photoshop;
        this.exif = exif;
        // Either part may be null. photoshop's entries are added first, then exif's.
        if (photoshop != null) {
            photoshop.getEntries().forEach(this::add);
        }
        if (exif != null) {
            exif.getEntries().forEach(this::add);
        }
    }

    /** The Exif field of the tag, or null. */
    public DataValue get(Segment tag) throws DataException {
        // Looks only in the Exif part and gives null when there is none.
        return exif == null ? null : exif.findTag(tag);
    }
}
