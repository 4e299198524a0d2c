/*
 * Runs the version check once through execute and waits on get, then checks that the window
 * counted one refresh, the main object has a version, and auto scrolling stays off.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/** The version check that the window's thread starts (under a display: xvfb-run). */
class VersionCheckTaskTest {

	@Test
	void theCheckLoadsTheLatestVersionAndEnds() throws Exception {
		MainWindow window = MainWindowTest.build();
		SolvaZoMain.currentFile = null;
		VersionCheckTask task = new VersionCheckTask(window);
		task.execute();
		task.get();
		assertEquals(1, window.refreshCounter);
		assertNotNull(window.main.getVersion());
		assertFalse(SolvaZoMain.autoScroll);
	}
}
