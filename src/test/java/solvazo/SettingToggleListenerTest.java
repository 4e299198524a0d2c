/*
 * Points the shared start path at a temporary folder, clicks the option item twice on the event
 * thread, and checks that the option reads 1, then 0.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;

/** The File menu's check item turns the open sequence's option on and off (under xvfb-run). */
class SettingToggleListenerTest {

	@Test
	void theCheckItemSetsTheSequencesOption(@TempDir Path dir) throws Exception {
		String startPath = LRTSettings.getInstance().startpath;
		LRTSettings.getInstance().startpath = dir.toString();
		try {
			MainWindow window = MainWindowTest.build();
			SwingUtilities.invokeAndWait(window.optionItem::doClick);
			assertEquals(1, window.getModel().getSettings().getOption());
			SwingUtilities.invokeAndWait(window.optionItem::doClick);
			assertEquals(0, window.getModel().getSettings().getOption());
		} finally {
			// Restored even when an assertion fails, because the settings instance is shared with
			// the other tests.
			LRTSettings.getInstance().startpath = startPath;
		}
	}
}
