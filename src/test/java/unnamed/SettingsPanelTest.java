package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.settings.LRTSettings;

/** The preferences, as the main window's settings toggle opens them (under a display: xvfb-run). */
class SettingsPanelTest {

	static boolean holdsText(Container c, String text) {
		for (Component child : c.getComponents())
			if (child instanceof JTextField && text.equals(((JTextField) child).getText())
					|| child instanceof Container && holdsText((Container) child, text))
				return true;
		return false;
	}

	@Test
	void thePreferencesShowTheCurrentSettingsAndCancelClosesThem(@TempDir Path folder) throws Exception {
		MainWindow window = WhiteBalancePanelTest.window(folder, 0);
		LRTSettings.getInstance().pathToExifTool = folder.resolve("exiftool").toString();
		SwingUtilities.invokeAndWait(() -> window.settingsToggle.doClick());
		JDialog dialog = window.settingsWindow;
		assertNotNull(dialog);
		assertTrue(dialog.getContentPane() instanceof SettingsPanel);
		assertTrue(holdsText(dialog.getContentPane(), folder.resolve("exiftool").toString()));
		JDialog shown = dialog;
		SwingUtilities.invokeAndWait(() -> ((SettingsPanel) shown.getContentPane()).closeDialog(null));
		assertFalse(shown.isShowing());
	}
}
