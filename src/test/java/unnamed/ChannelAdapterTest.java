/*
 * Builds a one-sheet xls workbook in memory with Apache POI, with a number, a text, a boolean and
 * a #REF! error in row 2, and reads it back through the program's own record source. SimpleLookup
 * resolves cells by row and column, and SheetEvaluator turns them into evaluation values. Cells
 * that were never created resolve to null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.FormulaError;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;

class ChannelAdapterTest {

	@Test
	void sheetCellsReachTheEvaluationByRowAndColumn() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (HSSFWorkbook workbook = new HSSFWorkbook()) {
			Row row = workbook.createSheet("S").createRow(2);
			row.createCell(1).setCellValue(2.5);
			row.createCell(3).setCellValue("text");
			row.createCell(4).setCellValue(true);
			row.createCell(5).setCellErrorValue(FormulaError.REF.getCode());
			workbook.write(bytes);
		}
		Timeline sheet = new Source(new POIFSFileSystem(new ByteArrayInputStream(bytes.toByteArray()))).getContext(0);
		Lookup lookup = new SimpleLookup(sheet);

		Element number = lookup.resolve(2, 1);
		assertEquals(2, number.getIndex());
		assertEquals(1, number.getOffset());
		assertSame(lookup, number.getLookup());
		assertEquals(2.5, ((IntConstant) SheetEvaluator.valueFor(number)).getValue());
		assertEquals("text", lookup.resolve(2, 3).getName());
		assertEquals(4, lookup.resolve(2, 4).getKind());
		assertTrue(lookup.resolve(2, 4).isEnabled());
		assertSame(NullValue.REFERENCE_ERROR, SheetEvaluator.valueFor(lookup.resolve(2, 5)));

		// Column 2 of row 2 and all of row 0 were never created, so both give null rather than a
		// blank element.
		assertNull(lookup.resolve(2, 2));
		assertNull(lookup.resolve(0, 1));
	}
}
