/*
 * Sets the shared start path to a temporary folder, marks that folder as the tree's popup file,
 * and runs the toggle action twice, checking that the option goes to 1, then 0.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;
import unnamed.FileTreeChooserUI;

/** The folder tree's setting toggle on the tree's top folder turns the open sequence's option on and off (xvfb-run). */
class ToggleFileSettingActionTest {

	@Test
	void theTopFolderTogglesTheSequencesOption(@TempDir Path dir) throws Exception {
		String startPath = LRTSettings.getInstance().startpath;
		LRTSettings.getInstance().startpath = dir.toString();
		try {
			MainWindow window = MainWindowTest.build();
			((FileTreeChooserUI) window.fileChooser.getUI()).setPopupFile(dir.toFile());
			ToggleFileSettingAction action = new ToggleFileSettingAction(window);
			action.actionPerformed(null);
			assertEquals(1, window.getModel().getSettings().getOption());
			action.actionPerformed(null);
			assertEquals(0, window.getModel().getSettings().getOption());
		} finally {
			LRTSettings.getInstance().startpath = startPath;
		}
	}
}
