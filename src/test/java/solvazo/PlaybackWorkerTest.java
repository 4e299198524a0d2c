package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The toolbar's Play: the position slider steps through the frames (under a display: xvfb-run). */
class PlaybackWorkerTest {

	@Test
	void playRepeatsTheFlaggedFramesUntilTheFirstOtherAndAClickStopsIt(@TempDir Path folder) throws Exception {
		MainWindow window = MainWindowTest.build();
		for (int i = 1; i <= 3; i++) {
			File file = folder.resolve("frame000" + i + ".jpg").toFile();
			ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", file);
			window.main.addFileToProject(file);
		}
		// the flag's key and value are hidden (blank): a blank value flags the frame
		window.getPhotoList().get(0).setValue("", "");
		window.getPhotoList().get(1).setValue("", "");
		// Only the third frame gets a non-blank value, so play loops over frames 0 and 1.
		window.getPhotoList().get(2).setValue("", "no");
		window.refreshView();
		// Set before the listener is added, so this move to 0 is not recorded.
		SwingUtilities.invokeAndWait(() -> window.positionSlider.setValue(0));
		List<Integer> shown = new Vector<>();
		// The listener runs on the event thread while the test thread reads the list, hence the
		// synchronized Vector.
		window.positionSlider.addChangeListener(e -> shown.add(window.positionSlider.getValue()));
		SwingUtilities.invokeAndWait(() -> window.playButton.doClick());
		// Waits up to 5 s (100 x 50 ms) for three steps.
		for (int i = 0; i < 100 && shown.size() < 3; i++)
			Thread.sleep(50);
		SwingUtilities.invokeAndWait(() -> window.playButton.doClick()); // it plays again and again: a click stops it
		for (int i = 0; i < 100 && window.isPlaying(); i++)
			Thread.sleep(50);
		// Flushes the event queue so the updates from the stop are done before the asserts.
		SwingUtilities.invokeAndWait(() -> { });
		// From 0, play goes to 1, wraps back to 0, then 1 again; frame 2 is never shown.
		assertEquals(List.of(1, 0, 1), shown.subList(0, 3));
		assertTrue(shown.stream().allMatch(frame -> frame < 2));
		assertTrue(!window.isPlaying());
		assertTrue(window.playButton.isEnabled());
	}
}
