/*
 * Finds the first MetadataEntry among a RecordContainer's records and exposes its name, data and
 * flag, and looks up a directory in a POIFS tree whose name is built from that flag. Each accessor
 * scans the records again, and all of them throw IllegalStateException when no MetadataEntry
 * exists.
 */
package unnamed;

import com.twelvemonkeys.imageio.util.ImageTypeSpecifiers;

import java.io.IOException;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.Entry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import java.util.Iterator;

public final class ImageEntryLookup {
    private final RecordContainer container;
    private final POIFSFileSystem tree;

    public ImageEntryLookup(RecordContainer container, POIFSFileSystem tree) {
        this.container = container;
        this.tree = tree;
    }

    public MetadataEntry findEntry() {
        Iterator iterator = container.getRecords().iterator();
        while (iterator.hasNext()) {
            Object rec = iterator.next();
            if (rec instanceof MetadataEntry) {
                return (MetadataEntry) rec;
            }
        }
        throw new IllegalStateException(ImageTypeSpecifiers.H(""));
    }

    public String getEntryName() {
        return findEntry().getName();
    }

    public DirectoryEntry getNode() throws IOException {
        MetadataEntry entry = findEntry();
        int flags = entry.getFlag();
        // The directory name is a prefix from StringDecoder joined to the formatted flag; POIFS
        // getEntry throws FileNotFoundException for a missing name, and a name that is a document
        // rather than a directory reaches the IOException below.
        String key = StringDecoder.decode("") + Formatter.format(flags);
        Entry node = tree.getRoot().getEntry(key);
        if (node instanceof DirectoryEntry) {
            return (DirectoryEntry) node;
        }
        throw new IOException(ImageTypeSpecifiers.H("") + key + StringDecoder.decode(""));
    }

    public byte[] getData() {
        MetadataEntry entry = findEntry();
        return entry.getData();
    }

    public boolean hasFlag() {
        MetadataEntry entry = findEntry();
        Integer flag = entry.getFlag();
        return flag != null && flag != 0;
    }
}
