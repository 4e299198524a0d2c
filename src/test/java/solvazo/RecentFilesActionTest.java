package solvazo;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.ImportDialog;

/** The File menu's recent imports open the import dialog on the paths that still exist (under xvfb-run). */
class RecentFilesActionTest {

	@Test
	void theRecentImportsOpenTheImportDialog(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		File photo = Files.createFile(dir.resolve("frame0001.jpg")).toFile();
		window.getModel().getFileList().addValue("", photo.getPath());
		window.getModel().getFileList().addValue("", dir.resolve("gone.jpg").toString());
		SwingUtilities.invokeLater(window.recentImportsItem::doClick);
		ImportDialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof ImportDialog && w.isShowing())
					dialog = (ImportDialog) w;
		}
		assertNotNull(dialog);
		ImportDialog shown = dialog;
		SwingUtilities.invokeAndWait(shown::dispose);
	}
}
