/*
 * Writes a two-sheet workbook to memory and wraps it in a Source, then checks that formulas pass
 * through ArgumentFormat.parse and format unchanged, and that an unbalanced formula is rejected.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.formula.FormulaParseException;
import org.junit.jupiter.api.Test;

class ArgumentFormatTest {

    static Source workbook() throws Exception {
        try (HSSFWorkbook wb = new HSSFWorkbook()) {
            wb.createSheet("Data");
            wb.createSheet("Other");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            wb.write(out);
            // The workbook is rebuilt from its written bytes, so the Source sees the sheet names
            // Data and Other that formulas can refer to.
            return new Source(new POIFSFileSystem(new ByteArrayInputStream(out.toByteArray())));
        }
    }

    /** A formula's text parsed into the program's tokens and shown again. */
    @Test
    void parsesAndFormats() throws Exception {
        Source source = workbook();
        Effect[] tokens = ArgumentFormat.parse("ROUND(SUM(A1:B3)*2.5,1)&\"x\"", source);
        assertEquals("ROUND(SUM(A1:B3)*2.5,1)&\"x\"", ArgumentFormat.format(source, tokens));
        // Covers a sheet-qualified absolute reference and an array constant with both column and
        // row separators.
        tokens = ArgumentFormat.parse("Other!$C$4+{1,2;3,4}", source);
        assertEquals("Other!$C$4+{1,2;3,4}", ArgumentFormat.format(source, tokens));
    }

    @Test
    void rejectsBadFormula() throws Exception {
        Source source = workbook();
        assertThrows(FormulaParseException.class, () -> ArgumentFormat.parse("SUM(A1", source));
    }
}
