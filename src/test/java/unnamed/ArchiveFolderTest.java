/*
 * Builds an ArchiveFolder over an empty compound file written in memory, then adds a file and a
 * subfolder and renames, reads and removes entries, checking the names and child count at each
 * step.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

class ArchiveFolderTest {

    @Test
    void addsRenamesAndRemovesEntries() throws IOException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        new POIFSFileSystem().writeFilesystem(file);
        ArchiveFolder root = new ArchiveFolder(new LeafNode(), new Store(new ByteArrayInputStream(file.toByteArray())), null);

        // 700 bytes with a marker in the last byte, so reading back checks that the whole stream
        // arrived.
        byte[] data = new byte[700];
        data[699] = 9;
        root.addFileFromStream("a", new ByteArrayInputStream(data));
        TreeNode folder = root.addFolder("d");
        folder.addFileFromStream("x", new ByteArrayInputStream(new byte[] { 1 }));
        assertEquals(2, root.childCount());

        assertTrue(((EntryAction) root.getChild("a")).rename("b"));
        // Renaming onto an existing name, here the folder d, is refused and returns false.
        assertFalse(((EntryAction) root.getChild("b")).rename("d"));
        assertArrayEquals(data, root.openChild("b").readAllBytes());
        assertThrows(IOException.class, () -> root.openChild("d"));

        // The folder d, which still holds x, is not removed, while the file b is.
        assertFalse(((EntryAction) folder).removeEntry());
        assertTrue(((EntryAction) root.getChild("b")).removeEntry());
        assertThrows(FileNotFoundException.class, () -> root.getChild("b"));
        assertEquals(1, root.childCount());
    }
}
