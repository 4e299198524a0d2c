/*
 * Points the file chooser's tree popup at a temporary folder and clicks each popup item whose
 * first listener is an ActionOpenListener. The window's folder path must then be that folder.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.nio.file.Path;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.FileTreeChooserUI;

/** The folder tree of the main window and its popup menu (under a display: xvfb-run). */
class FolderTreeMenuTest {

	@Test
	void theTreesLoadItemOpensTheFolderItWasCalledOn(@TempDir Path folder) throws Exception {
		MainWindow window = MainWindowTest.build();
		FileTreeChooserUI ui = (FileTreeChooserUI) window.fileChooser.getUI();
		ui.setPopupFile(folder.toFile());
		SwingUtilities.invokeAndWait(() -> {
			// Items are picked by listener type, not by label or position, so the test still holds
			// if the menu's text or order changes.
			for (Component c : ui.getPopupMenu().getComponents())
				if (c instanceof JMenuItem && ((JMenuItem) c).getActionListeners().length > 0
						&& ((JMenuItem) c).getActionListeners()[0] instanceof ActionOpenListener)
					((JMenuItem) c).doClick();
		});
		assertEquals(folder.toString(), window.getFolderPath());
	}
}
