/*
 * Edits adjustment cells of the main window's photo table on the event thread through
 * NumberCellEditor's dialog. Values are carried out of the lambdas in one-element arrays and
 * checked after invokeAndWait returns. The first test sees 99 refused and the cell unchanged, then
 * 1.5 taken and the dialog closed. The second sees 5500 shown as "5,500" and the grouped text
 * "5,600" taken as 5600.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.PhotoTableModel;
import solvazo.photo.PhotoRecord;

/** The table's adjustment cells are edited in the slider dialog, within the adjustment's range (xvfb-run). */
class NumberCellEditorTest {

	@Test
	void anEditedValueInRangeIsTakenOneOutOfRangeIsRefused(@TempDir Path folder) throws Exception {
		MainWindow window = WhiteBalancePanelTest.window(folder, 1);
		JTable table = window.getTable();
		int col = PhotoTableModel.dynamicColumnOffset + PhotoRecord.columnOffset;
		NumberCellEditor[] editor = new NumberCellEditor[1];
		Object[] values = new Object[3];
		// Sets the cell to a known value first, so the check after the refused edit has a fixed
		// value to compare with.
		window.getPhotoList().get(0).setValueAt(PhotoRecord.columnOffset, 0.0);
		SwingUtilities.invokeAndWait(() -> {
			values[0] = table.getModel().getValueAt(0, col);
			assertTrue(table.editCellAt(0, table.convertColumnIndexToView(col)));
			editor[0] = (NumberCellEditor) table.getCellEditor();
			assertTrue(editor[0].dialog.isVisible());
			editor[0].textField.setText("99");
			// 99 lies outside the adjustment's range, so editing does not stop and the model keeps
			// its value.
			assertFalse(editor[0].stopCellEditing());
			values[1] = table.getModel().getValueAt(0, col);
			table.editCellAt(0, table.convertColumnIndexToView(col));
			editor[0].textField.setText("1.5");
			// 1.5 lies within the range and is written to the model.
			assertTrue(editor[0].stopCellEditing());
			values[2] = table.getModel().getValueAt(0, col);
		});
		System.out.println(java.util.Arrays.toString(values));
		assertEquals(values[0], values[1]);
		assertEquals(1.5, ((Number) values[2]).doubleValue(), 1e-9);
		assertFalse(editor[0].dialog.isVisible());
	}

	@Test
	void theEditorOpensOnTheCellsValueAndTakesOneShownWithAGroupingSeparator(@TempDir Path folder) throws Exception {
		MainWindow window = WhiteBalancePanelTest.window(folder, 1);
		JTable table = window.getTable();
		int col = PhotoTableModel.dynamicColumnOffset + 18; // the adjustment of range 2000 to 50000
		window.getPhotoList().get(0).setValueAt(18, 5500.0);
		String[] shown = new String[1];
		boolean[] taken = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(table.editCellAt(0, table.convertColumnIndexToView(col)));
			NumberCellEditor editor = (NumberCellEditor) table.getCellEditor();
			shown[0] = editor.textField.getText();
			editor.textField.setText("5,600");
			// The grouping comma is parsed, so the text reads as 5600, which lies within 2000 to
			// 50000.
			taken[0] = editor.stopCellEditing();
		});
		assertEquals("5,500", shown[0]);
		assertTrue(taken[0]);
		assertEquals(5600, ((Number) table.getModel().getValueAt(0, col)).doubleValue(), 1e-9);
	}
}
