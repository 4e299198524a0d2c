package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.stream.IntStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.photo.PhotoRecord;

/** The main window's time-lapse filter tab (under a display: xvfb-run). */
class TimelapseSettingsPanelTest {

	@Test
	void theSmoothingFilterSelectsTheFramesNearTheSeriesMean(@TempDir Path folder) throws Exception {
		// Each call writes 20 black 30 by 20 JPEGs named frame0001.jpg onward and adds them to the
		// photo table.
		MainWindow window = WhiteBalancePanelTest.window(folder, 20);
		for (int i = 0; i < 20; i++) {
			PhotoRecord photo = window.getPhotoList().get(i);
			// Nineteen frames at 0.5 and one at 0.9 give (19 × 0.5 + 0.9) / 20 = 10.4 / 20 = 0.52.
			photo.setRenderLuminance(i == 19 ? 0.9 : 0.5);
		}
		TimelapseSettingsPanel panel = window.timelapseSettingsPanel;
		SwingUtilities.invokeAndWait(() -> panel.getRampCheck().setSelected(true));
		// With the selection emptied, the wait below ends only once the filter has selected rows.
		SwingUtilities.invokeAndWait(() -> window.getPhotoTable().clearSelection());
		panel.refreshPreview();
		// the filters run on the window's task queue; the worker's end comes on the event thread
		for (int wait = 0; wait < 500 && window.getPhotoTable().getSelectedRowCount() == 0; wait++)
			Thread.sleep(20);
		// An empty task on the event thread returns only after the events queued before it have
		// run.
		SwingUtilities.invokeAndWait(() -> { });
		// the rendered luminance's mean is 0.52: the frame at 0.9 strays beyond the limit (0.2), the others stay
		assertArrayEquals(IntStream.range(0, 19).toArray(), window.getPhotoTable().getSelectedRows());
		assertEquals(0.52, window.getPhotoList().get(0).getBlueRampValue(), 1e-9);

		SwingUtilities.invokeAndWait(() -> panel.getRampCheck().setSelected(false));
		// With the ramp unticked, a tint adjustment of rows 0 and 1 clears their blue ramp value.
		panel.applyTintAdjustment(new java.util.TreeSet<>(java.util.Set.of(0, 1)));
		assertNull(window.getPhotoList().get(0).getBlueRampValue());
	}
}
