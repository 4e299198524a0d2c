/*
 * Checking and then unchecking the mode check box on the event thread must leave the window's mode
 * inactive and its flag cleared.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;

/** The File menu's DNG check item turns the mode off (under xvfb-run). */
class ModeToggleListenerTest {

	@Test
	void uncheckingTheItemEndsTheMode(@TempDir Path dir) throws Exception {
		// The start path lives in a shared settings singleton. It is pointed at a temporary folder
		// while the window is built and restored in finally, so other tests see the old value.
		String startPath = LRTSettings.getInstance().startpath;
		LRTSettings.getInstance().startpath = dir.toString();
		try {
			MainWindow window = MainWindowTest.build();
			SwingUtilities.invokeAndWait(() -> {
				window.modeToggle.setSelected(true);
				window.modeEnabled = true;
				window.modeCheckBox.setSelected(true);
				window.modeCheckBox.setSelected(false);
			});
			assertFalse(window.isModeActive());
			assertFalse(window.modeEnabled);
		} finally {
			LRTSettings.getInstance().startpath = startPath;
		}
	}
}
