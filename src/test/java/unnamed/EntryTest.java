/*
 * Checks that an Entry keeps its flagged and marked settings apart: setting one leaves the other
 * false, and turning flagged off before marking reads back marked alone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EntryTest {

    @Test
    void flaggedAndMarkedReadBackWhatWasSet() {
        Entry entry = new Entry("Sheet1");
        entry.setFlagged(true);
        assertTrue(entry.isFlagged());
        assertFalse(entry.isMarked());
        entry.setFlagged(false);
        entry.setMarked(true);
        assertTrue(entry.isMarked());
        assertFalse(entry.isFlagged());
    }
}
