/*
 * Opens the preferences dialog from the main window's settings toggle and checks that it shows the
 * current ExifTool path and closes. It also drives single controls through Apply and checks that
 * the value lands in LRTSettings.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.settings.LRTSettings;

/** The preferences, as the main window's settings toggle opens them (under a display: xvfb-run). */
class SettingsPanelTest {

	/**
	 * Searches the whole component tree depth first for a JTextField whose text equals the given
	 * text exactly.
	 */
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
		// Set before the toggle click, so the panel is built showing this path.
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

	/** Opens the preferences from the settings toggle, sets a control of the panel by its field name, presses Apply
	 *  and closes the notice that Apply shows (modal), until the preferences close. */
	static void apply(Path folder, String control, java.util.function.Consumer<Object> pick) throws Exception {
		MainWindow window = WhiteBalancePanelTest.window(folder, 0);
		SwingUtilities.invokeAndWait(() -> window.settingsToggle.doClick());
		JDialog dialog = window.settingsWindow;
		java.lang.reflect.Field field = SettingsPanel.class.getDeclaredField(control);
		java.lang.reflect.Field apply = SettingsPanel.class.getDeclaredField("applyButton");
		field.setAccessible(true);
		apply.setAccessible(true);
		Object picked = field.get(dialog.getContentPane());
		SwingUtilities.invokeAndWait(() -> pick.accept(picked));
		// invokeLater rather than invokeAndWait: Apply opens a modal notice, so waiting for the
		// click would block this thread.
		SwingUtilities.invokeLater(((AbstractButton) apply.get(dialog.getContentPane()))::doClick);
		// Polls every 100 ms for about 10 seconds at most, until the preferences dialog has been
		// disposed.
		for (int i = 0; i < 100 && dialog.isDisplayable(); i++) {
			Thread.sleep(100);
			// Any showing dialog whose first content component is a JOptionPane is taken as the
			// notice and disposed on the event thread, so Apply can finish.
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					SwingUtilities.invokeLater(w::dispose);
		}
		assertFalse(dialog.isDisplayable());
	}

	@Test
	void applyKeepsThePickedMaskVersion(@TempDir Path folder) throws Exception {
		// Starting from 1 means that picking index 1 must change the value to 2.
		LRTSettings.getInstance().defaultMaskVersion = 1;
		apply(folder, "maskVersionCombo", combo -> ((JComboBox<?>) combo).setSelectedIndex(1));
		assertEquals(2, LRTSettings.getInstance().defaultMaskVersion);
	}

	@Test
	void applyKeepsTheConverterPath(@TempDir Path folder) throws Exception {
		String converter = folder.resolve("dngconverter").toString();
		// The field named dataFolderField is where the converter path is typed, and Apply stores
		// it in pathToDNGConverter.
		apply(folder, "dataFolderField", field -> ((JTextField) field).setText(converter));
		assertEquals(converter, LRTSettings.getInstance().pathToDNGConverter);
	}
}
