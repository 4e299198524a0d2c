/*
 * Checks that the lookup finds an embedded object's storage from a picture formula record. It
 * reads the class name, the storage directory named from the stream id, and the bytes that follow
 * the id.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

class ImageEntryLookupTest {

    /** A picture formula part: a formula of one token with the class name "Pkg", stream id 42, then two bytes. */
    private static final byte[] PART = {
        0x09, 0, 24, 0,
        16, 0, 1, 0, 0, 0, 0, 0, 0x02, 0x03, 3, 0, 0, 'P', 'k', 'g', 0, 0,
        42, 0, 0, 0, 7, 8 };

    @Test
    void findsTheEmbeddedObjectsStorage() throws IOException {
        RecordContainer container = new RecordContainer();
        // The bytes are read into a record that is added to the container, which the lookup then
        // searches.
        container.add(CharsetNames.read(new ByteDataReader(new ByteArrayInputStream(PART)), 8));
        POIFSFileSystem fs = new POIFSFileSystem();
        // The directory is named by the same Formatter call that the asserts use, so getNode can
        // find it under the name made from 42.
        fs.getRoot().createDirectory(Formatter.format(42));
        ImageEntryLookup lookup = new ImageEntryLookup(container, fs);
        assertEquals("Pkg", lookup.getEntryName());
        assertEquals(Formatter.format(42), lookup.getNode().getName());
        assertArrayEquals(new byte[] { 7, 8 }, lookup.getData());
        // An empty container holds no picture formula, so findEntry throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ImageEntryLookup(new RecordContainer(), fs).findEntry());
    }
}
