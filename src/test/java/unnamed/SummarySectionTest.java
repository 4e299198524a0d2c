/*
 * Round-trips a summary information property set through SummarySection. It is read from bytes
 * written by Apache POI's HPSF, changed through its setters, written back with toInputStream, and
 * read again both by SummarySection and by POI. A document summary set and unparsable bytes must
 * both be refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.PropertySet;
import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.junit.jupiter.api.Test;

class SummarySectionTest {

    /**
     * Serializes a POI property set to the bytes of its stream.
     */
    private static byte[] bytes(PropertySet set) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        set.write(out);
        return out.toByteArray();
    }

    @Test
    void readsChangesAndWritesTheSummary() throws Exception {
        SummaryInformation given = PropertySetFactory.newSummaryInformation();
        given.setPageCount(3);
        SummarySection summary = new SummarySection(new DirectoryTable(new ByteArrayInputStream(bytes(given))));
        assertEquals(3, summary.getPages());
        assertNull(summary.getTitle());
        // isDirty is expected to be true straight after reading, before any setter has run.
        assertTrue(summary.isDirty());

        summary.setTitle("Title");
        summary.setAuthor("Me");
        // The creation time is stored as a FILETIME value built from epoch milliseconds and must
        // come back to the same millisecond.
        summary.setCreatedFileTime(FileTimeUtil.toFileTime(new Date(1_600_000_000_000L)));
        // clearPages makes the page count read back as 0 rather than 3, and the word count set
        // here is checked through POI's own reader.
        summary.clearPages();
        summary.setWords(7);
        SummarySection back = new SummarySection(new DirectoryTable(summary.toInputStream()));
        assertEquals("Title", back.getTitle());
        assertEquals("Me", back.getAuthor());
        assertEquals(1_600_000_000_000L, FileTimeUtil.fromFileTime(back.getCreatedFileTime()).getTime());
        assertEquals(0, back.getPages());
        // toInputStream is called a second time here, and the test expects it to yield the whole
        // set again.
        SummaryInformation read = (SummaryInformation) PropertySetFactory.create(summary.toInputStream());
        assertEquals(7, read.getWordCount());
    }

    @Test
    void refusesAnotherPropertySet() throws Exception {
        DocumentSummaryInformation other = PropertySetFactory.newDocumentSummaryInformation();
        DirectoryTable table = new DirectoryTable(new ByteArrayInputStream(bytes(other)));
        // A document summary set still parses as a DirectoryTable, but isValid is false and
        // SummarySection refuses it; 40 zero bytes fail earlier, in DirectoryTable itself.
        assertFalse(table.isValid());
        assertThrows(CodecException2.class, () -> new SummarySection(table));
        assertThrows(TableException.class, () -> new DirectoryTable(new ByteArrayInputStream(new byte[40])));
    }
}
