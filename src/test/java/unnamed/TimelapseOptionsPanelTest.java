/*
 * Drives main windows built by WhiteBalancePanelTest.window, touching Swing components on the
 * event dispatch thread through invokeAndWait. The time-lapse panel's two toggles must exclude
 * each other and be cleared by ClearSelectionListener2. The photo table's selected column must
 * render the icon that matches each photo's mode.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.PhotoTableModel;

/** The time-lapse options toolbar and the photo table's keyframe column (xvfb-run). */
class TimelapseOptionsPanelTest {

	@Test
	void theToolbarsGroupTogglesExcludeEachOtherAndItsClearButtonTurnsThemOff(@TempDir Path folder) throws Exception {
		MainWindow window = WhiteBalancePanelTest.window(folder, 0);
		SwingUtilities.invokeAndWait(() -> {
			TimelapseOptionsPanel panel = window.timelapseOptions; // the window's second toolbar tab
			// Selecting the primary toggle makes the panel's entry visible, and clearing hides it
			// again.
			panel.primaryToggle.setSelected(true);
			assertTrue(panel.getEntry("").isVisible());
			panel.secondaryToggle.setSelected(true);
			assertFalse(panel.primaryToggle.isSelected());
			// The listener is called directly with a null event, so it must act without reading
			// the event.
			new ClearSelectionListener2(panel).actionPerformed(null);
			assertFalse(panel.secondaryToggle.isSelected());
			assertFalse(panel.getEntry("").isVisible());
		});
	}

	@Test
	void theKeyframeColumnShowsEachPhotosModeIcon(@TempDir Path folder) throws Exception {
		// The window is built with two photos; only the second gets mode 5.
		MainWindow window = WhiteBalancePanelTest.window(folder, 2);
		window.getPhotoList().get(1).setMode(5);
		JTable table = window.getTable();
		Object[] icons = new Object[2];
		SwingUtilities.invokeAndWait(() -> {
			// The model column is converted to its view index, and prepareRenderer configures the
			// renderer for each cell, so getIcon reflects that row's photo.
			int col = table.convertColumnIndexToView(PhotoTableModel.COL_SELECTED);
			for (int row = 0; row < 2; row++)
				icons[row] = ((CellIconRenderer) table.prepareRenderer(table.getCellRenderer(row, col), row, col)).getIcon();
		});
		// The first photo, whose mode is left unset, shows ICONS[0]; the second shows the icon at
		// its mode, 5.
		assertSame(CellIconRenderer.ICONS[0], icons[0]);
		assertSame(CellIconRenderer.ICONS[5], icons[1]);
	}
}
