package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the Exif data of an image (a TIFF file held in the bytes after the signature of its APP1 segment) into its
 * metadata: one directory of fields per directory of the file.
 */
public class ExifParser {

    public ImageMetadata parse(byte[] bytes, Map params) throws DataException, IOException {
        BaseRule collector = new BaseRule(params);
        // The collector gathers the directories as the reader finds them; build then turns them
        // into the index.
        new TiffReader(false).readPagesInto(new ByteArraySource(bytes), params, null, collector);
        FileIndex index = collector.build();
        EntryList metadata = new EntryList(index);
        ArrayList directories = index.entries;
        // One metadata directory is added for each directory of the file, in the order of the
        // index.
        for (int i = 0; i < directories.size(); i++) {
            metadata.add(new MetadataDirectory((IfdDirectory) directories.get(i)));
        }
        return metadata;
    }
}
