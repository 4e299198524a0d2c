/*
 * Builds a one-sheet workbook with Apache POI in memory and wraps it in Source. Through Source the
 * tests work with rows (Track), cells (Slot), cell styles (CellReference) and fonts. The compactor
 * tests add duplicate styles and fonts, run remapColorIndices and then compactColorTable, and
 * check that the cells' style references and the table indices are lowered to match what is left.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

class TrackTest {

	private static Source workbook() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (HSSFWorkbook workbook = new HSSFWorkbook()) {
			workbook.createSheet("S");
			workbook.write(bytes);
		}
		return new Source(new POIFSFileSystem(new ByteArrayInputStream(bytes.toByteArray())));
	}

	@Test
	void rowHandsOutCellsByPolicyAndKeepsItsColumns() throws Exception {
		Source source = workbook();
		Track row = source.getContext(0).createTrack(3);
		// TYPE_ANY on an empty column returns null and creates nothing, while TYPE_CREATE makes a
		// cell of kind 3.
		assertNull(row.getSlotOfType(2, TrackSequence.TYPE_ANY));
		Slot blank = row.getSlotOfType(2, TrackSequence.TYPE_CREATE);
		assertEquals(3, blank.getKind());
		assertNull(row.getSlotOfType(2, TrackSequence.TYPE_FIND));
		// Once a cell exists, TYPE_ANY returns that same cell.
		assertSame(blank, row.getSlotOfType(2, TrackSequence.TYPE_ANY));
		Slot far = row.createSlot(7, 1);
		// With cells at columns 2 and 7, getLastIndex gives the lowest, 2, and getFirstIndex gives
		// one past the highest, 7 + 1 = 8.
		assertEquals(2, row.getLastIndex());
		assertEquals(8, row.getFirstIndex());

		// The iterator walks the cells in column order.
		Iterator<CellPosition> cells = row.slotIterator();
		assertSame(blank, cells.next());
		assertSame(far, cells.next());
		assertFalse(cells.hasNext());
		// Column 7 is already taken, so the move is refused. Column 4 is free.
		assertThrows(IllegalArgumentException.class, () -> row.moveSlot(blank, (short) 7));
		row.moveSlot(blank, (short) 4);
		assertEquals(4, blank.getIndex());
		assertEquals(2, row.countSlots());
		// A policy object other than the known ones is refused, as is a negative row position.
		assertThrows(IllegalArgumentException.class, () -> row.getSlotOfType(0, new UniqueId()));
		assertThrows(IllegalArgumentException.class, () -> row.setPosition(-1));
	}

	@Test
	void rowStyleAndCellStyleReadTheirRecords() throws Exception {
		Source source = workbook();
		Sheet sheet = source.getSheet();
		sheet.createViewInfo();
		CellReference style = source.getCellReference((short) 0);
		// Rotation -30 is kept, and 91 is out of range and refused.
		style.setRotation((short) -30);
		assertEquals(-30, style.getRotation());
		assertThrows(IllegalArgumentException.class, () -> style.setRotation((short) 91));
		// A font index of 65 is stored as 64.
		style.setFontIndex((short) 65);
		assertEquals(64, style.getFontIndex());
		style.setText("Mine");
		assertEquals("Mine", style.getFormulaText());

		Track row = source.getContext(0).createTrack(0);
		// A new row has no style until setView assigns one.
		assertNull(row.currentView());
		row.setView(style);
		assertEquals(style, row.currentView());
	}

	@Test
	void compactorMergesEqualStylesAndFonts() throws Exception {
		Source source = workbook();
		Sheet sheet = source.getSheet();
		// Adds 23 styles. Only the last, at index 22, has number format 3, and the others share
		// format 0.
		for (int i = 0; i < 23; i++) {
			sheet.createViewInfo().setNumFormat((short) (i == 22 ? 3 : 0));
		}
		// Adds seven "Arial" fonts. Only the last has size 200, and the others are identical.
		for (int i = 0; i < 7; i++) {
			PhotoSettings font = new PhotoSettings();
			font.setSize((short) (i == 6 ? 200 : 100));
			font.setLabel("Arial");
			sheet.addFont(font);
		}
		Slot cell = source.getContext(0).createTrack(0).createSlot(0, 1);
		cell.setCellReference(source.getCellReference((short) 22));
		ShortValue text = cell.getValue();
		text.setCode((short) 6);

		ColorTableCompactor.remapColorIndices(source);
		assertEquals(22, sheet.getViewInfoCount());
		// One duplicate style before the cell's style is removed, so its index drops from 22 to 21
		// and its format 3 is kept.
		assertEquals(21, cell.getCellReference().getIndex());
		assertEquals(3, cell.getCellReference().getNumFormat());

		// Style 0 points at font 6, and after compaction that index is lowered to 5.
		sheet.getViewInfo(0).setTableIndex((short) 6);
		ColorTableCompactor.compactColorTable(source);
		assertEquals(5, sheet.getMaxEntryIndex());
		assertEquals(5, sheet.getViewInfo(0).getTableIndex());
		// Compaction leaves the cell's value object as it was.
		assertSame(text, cell.getValue());
	}

	@Test
	void compactorLowersKeptIndicesPastEveryRemovedEntryBeforeThem() throws Exception {
		Source source = workbook();
		Sheet sheet = source.getSheet();
		for (int i = 0; i < 24; i++) {
			sheet.createViewInfo().setNumFormat((short) (i == 23 ? 3 : 0));
		}
		for (int i = 0; i < 8; i++) {
			PhotoSettings font = new PhotoSettings();
			font.setSize((short) (i == 7 ? 200 : 100));
			font.setLabel("Arial");
			sheet.addFont(font);
		}
		Slot cell = source.getContext(0).createTrack(0).createSlot(0, 1);
		cell.setCellReference(source.getCellReference((short) 23));

		ColorTableCompactor.remapColorIndices(source);
		assertEquals(22, sheet.getViewInfoCount());
		// Here the cell's style drops from 23 to 21, lowered once for each of the two entries
		// removed before it.
		assertEquals(21, cell.getCellReference().getIndex());

		// Font index 7 is lowered to 5 for the same reason.
		sheet.getViewInfo(0).setTableIndex((short) 7);
		ColorTableCompactor.compactColorTable(source);
		assertEquals(5, sheet.getMaxEntryIndex());
		assertEquals(5, sheet.getViewInfo(0).getTableIndex());
	}

	@Test
	void compactorRemovesTheDuplicateStyleAndKeepsTheOrderOfTheOthers() throws Exception {
		Source source = workbook();
		Sheet sheet = source.getSheet();
		for (int i = 0; i < 24; i++) {
			// Styles 21 and 23 are equal (format 1) and style 22 (format 2) sits between them.
			sheet.createViewInfo().setNumFormat((short) (i == 22 ? 2 : i == 21 || i == 23 ? 1 : 0));
		}
		Track row = source.getContext(0).createTrack(0);
		Slot first = row.createSlot(0, 1);
		first.setCellReference(source.getCellReference((short) 21));
		Slot second = row.createSlot(1, 1);
		second.setCellReference(source.getCellReference((short) 22));

		ColorTableCompactor.remapColorIndices(source);
		// One style is removed, and the cells still see format 1 and format 2 in their original
		// order.
		assertEquals(23, sheet.getViewInfoCount());
		assertEquals(1, first.getCellReference().getNumFormat());
		assertEquals(2, second.getCellReference().getNumFormat());
	}
}
