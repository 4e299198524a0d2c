package unnamed;

/**
 * The IPTC records of an image, read from the Photoshop (APP13) segment of a JPEG file.
 */
public class ExifData extends ImageMetadata {
    public final ParsedRecords records;

    public ExifData(ParsedRecords records) {
        this.records = records;
        // The records are added to the metadata in the order they are given.
        for (Object record : records.getRecords()) {
            add(record);
        }
    }
}
