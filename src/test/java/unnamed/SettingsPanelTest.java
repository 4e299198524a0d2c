package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.settings.LRTSettings;

/** The preferences, as the main window's File menu opens them (under a display: xvfb-run). */
class SettingsPanelTest {

	static boolean holdsText(Container c, String text) {
		for (Component child : c.getComponents())
			if (child instanceof JTextField && text.equals(((JTextField) child).getText())
					|| child instanceof Container && holdsText((Container) child, text))
				return true;
		return false;
	}

	@Test
	void theFileMenuOpensThePreferencesWithTheCurrentSettings(@TempDir Path folder) throws Exception {
		MainWindow window = WhiteBalancePanelTest.window(folder, 0);
		LRTSettings.getInstance().pathToExifTool = folder.resolve("exiftool").toString();
		SwingUtilities.invokeLater(window.preferencesItem::doClick);
		JDialog dialog = null;
		for (int wait = 0; wait < 250 && dialog == null; wait++) {
			Thread.sleep(20);
			for (Window w : window.getOwnedWindows())
				if (w instanceof JDialog && w.isShowing())
					dialog = (JDialog) w;
		}
		assertNotNull(dialog);
		assertTrue(dialog.getContentPane() instanceof SettingsPanel);
		assertTrue(holdsText(dialog.getContentPane(), folder.resolve("exiftool").toString()));
		JDialog shown = dialog;
		SwingUtilities.invokeAndWait(() -> ((SettingsPanel) shown.getContentPane()).closeDialog(null));
		assertFalse(shown.isShowing());
	}
}
