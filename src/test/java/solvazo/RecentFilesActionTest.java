/*
 * Imports two files, deletes one, clicks the recent imports item and waits for the file list
 * dialog to show. The dialog's list must hold only the surviving file's path, and the dialog is
 * then disposed.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.FileListDialog;

/** The File menu's recent imports list the last import's files that still exist (under xvfb-run). */
class RecentFilesActionTest {

	@Test
	void theRecentImportsListTheFilesThatStillExist(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		File photo = Files.createFile(dir.resolve("frame0001.jpg")).toFile();
		File gone = Files.createFile(dir.resolve("gone.jpg")).toFile();
		// get() waits for the import to finish, so the import is recorded before the second file
		// is deleted.
		window.importImages(new Vector<>(List.of(photo, gone)), dir.resolve("sequence").toString(), false, false, false, false, 0, false).get();
		gone.delete();
		// invokeLater does not hold the test thread while the dialog opens; the loop below polls
		// for the dialog instead.
		SwingUtilities.invokeLater(window.recentImportsItem::doClick);
		FileListDialog dialog = null;
		// Polls every 100 ms, at most 100 times (about ten seconds), for a showing FileListDialog
		// among all windows.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof FileListDialog && w.isShowing())
					dialog = (FileListDialog) w;
		}
		assertNotNull(dialog);
		FileListDialog shown = dialog;
		JList<?> list = findList(shown);
		assertEquals(1, list.getModel().getSize());
		assertEquals(photo.getPath(), list.getModel().getElementAt(0));
		SwingUtilities.invokeAndWait(shown::dispose);
	}

	/**
	 * Searches the component tree depth first and returns the first JList found, or null when
	 * there is none.
	 */
	static JList<?> findList(Container c) {
		for (Component child : c.getComponents()) {
			JList<?> list = child instanceof JList ? (JList<?>) child : child instanceof Container ? findList((Container) child) : null;
			if (list != null)
				return list;
		}
		return null;
	}
}
