/*
 * Builds the main window with two photos and selects both rows. It then fires the window's first
 * command with the Shift modifier on the event thread and checks that the table selection is
 * empty.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;


/** A command of the window runs through its dispatcher (under a display: xvfb-run). */
class CommandActionTest {

	@Test
	void shiftedSelectionCommandClearsTheTableSelection(@TempDir Path folder) throws Exception {
		MainWindow window = MainWindowTest.build();
		for (int i = 1; i <= 2; i++)
			window.main.addFileToProject(MainWindowTest.photo(folder, "frame000" + i + ".jpg"));
		window.refreshView();
		// The selection is set on the event thread and checked before the command, so the later
		// count of zero comes from the command.
		SwingUtilities.invokeAndWait(() -> window.getTable().setRowSelectionInterval(0, 1));
		assertEquals(2, window.getTable().getSelectedRowCount());
		SwingUtilities.invokeAndWait(() -> window.actions.command1.actionPerformed(
				new ActionEvent(window, ActionEvent.ACTION_PERFORMED, "", ActionEvent.SHIFT_MASK)));
		assertEquals(0, window.getTable().getSelectedRowCount());
	}
}
