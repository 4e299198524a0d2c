package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StringTable2Test {

    /** A workbook's number formats: a new pattern gets the first free index after the built-in ones. */
    @Test
    void newPatternsAreAddedOnce() {
        FormatTable table = new FormatTable();
        table.register("0.000", true);
        StringTable2 formats = new StringTable2(table);
        assertEquals("0.000", formats.nameOf((short) StringTable.ENTRY_LIMIT));
        assertEquals(StringTable.ENTRY_LIMIT + 1, formats.idOf("#,##0.0"));
        assertEquals(StringTable.ENTRY_LIMIT + 1, formats.idOf("#,##0.0"));
        assertEquals(StringTable.ENTRY_LIMIT, formats.idOf("0.000"));
        assertEquals(2, table.entries().size());
    }
}
