/*
 * Drives the Batch menu's Save metadata and Deflicker items and the toolbar's deflicker button
 * through the dialogs they open, and answers each dialog from the test thread. Each test builds a
 * new window with MainWindowTest.build and lays out photo folders in a temporary directory. It
 * then fires a menu item or button and polls for the resulting dialogs with shown. Answers are set
 * on the event thread with invokeAndWait. Results are checked on photo state, window state or
 * captured error output.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

/** The Batch menu's Save metadata and Deflicker, and the toolbar's deflicker, answering their questions (xvfb-run). */
class DeflickerJobsTest {

	/**
	 * Holds every component that shown has already returned. A dialog still on screen at the next
	 * poll is skipped, so each call waits for a new one.
	 */
	private final Set<Component> seen = new HashSet<>();

	/** The next component of type that a shown dialog holds; null when none shows within ten seconds. */
	private <T extends Component> T shown(Class<T> type) throws InterruptedException {
		// Polls up to 100 times with a 100 ms sleep, about ten seconds in all. The main window is
		// skipped, so only dialogs are searched.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w.isShowing() && !(w instanceof MainWindow)) {
					T found = find(w, type);
					// seen.add returns false for a component already returned, so polling
					// continues instead of handing back the dialog just answered.
					if (found != null && seen.add(found))
						return found;
				}
		}
		// A null result lets a caller treat a dialog as optional, as the toolbar test does.
		return null;
	}

	/**
	 * Searches depth first: the component itself, then each child in order. The first match wins,
	 * so when matches are nested the outermost one is returned.
	 */
	private static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	void batchDeflickerAsksThenTakesEachSequenceFolder(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		for (String seq : new String[] {"seqA", "seqB"}) {
			Files.createDirectory(dir.resolve(seq));
			MainWindowTest.photo(dir.resolve(seq), "frame0001.jpg");
		}
		// Uses invokeLater, not invokeAndWait, because the item opens a modal chooser. Waiting on
		// it would leave the test thread unable to answer it.
		SwingUtilities.invokeLater(window.batchMenu.getItem(1)::doClick); // Batch → Deflicker
		JFileChooser chooser = shown(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(dir.toFile());
			chooser.approveSelection();
		});
		// The question after the chooser carries a check box that applies the answer to all
		// folders. Option 0 is taken as yes.
		JOptionPane question = shown(JOptionPane.class);
		assertNotNull(find(question, JCheckBox.class), "the question, with its box for all folders");
		SwingUtilities.invokeAndWait(() -> question.setValue(question.getOptions()[0])); // yes
		List<String> asked = new ArrayList<>();
		// There are two sequence folders, so two settings dialogs are expected. Each one is
		// cancelled once its title has been read.
		for (int i = 0; i < 2; i++) { // each sequence's deflicker settings, titled with its folder
			JOptionPane settings = shown(JOptionPane.class);
			String title = ((Dialog) SwingUtilities.getWindowAncestor(settings)).getTitle();
			// Takes the last four characters of the title, which are the folder name because seqA
			// and seqB are both four long.
			asked.add(title.substring(title.length() - 4));
			SwingUtilities.invokeAndWait(() -> settings.setValue(JOptionPane.CANCEL_OPTION));
		}
		// The folders may be visited in either order, so the titles are sorted before the
		// comparison.
		asked.sort(null);
		assertEquals(List.of("seqA", "seqB"), asked);
	}

	@Test
	void batchSaveMetadataReachesTheSaveOfEveryPhotoOfEachSequenceFolder(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		// seq0 gets 5 photos, seq1 gets 4 and seq2 gets 3, twelve in all, which is the trace count
		// asserted at the end.
		for (int seq = 0; seq < 3; seq++) { // 5, 4 and 3 photos, side by side on the one range of the batch
			Files.createDirectory(dir.resolve("seq" + seq));
			for (int i = 0; i < 5 - seq; i++)
				MainWindowTest.photo(dir.resolve("seq" + seq), "frame000" + i + ".jpg");
		}
		// Swaps System.err for a buffer so the stack traces the saves print can be counted. The
		// finally block restores the stream even if a wait throws.
		PrintStream err = System.err;
		ByteArrayOutputStream traces = new ByteArrayOutputStream();
		System.setErr(new PrintStream(traces, true));
		try {
			SwingUtilities.invokeLater(window.batchMenu.getItem(0)::doClick); // Batch → Save metadata
			JFileChooser chooser = shown(JFileChooser.class);
			SwingUtilities.invokeAndWait(() -> {
				chooser.setSelectedFile(dir.toFile());
				chooser.approveSelection();
			});
			JOptionPane question = shown(JOptionPane.class);
			SwingUtilities.invokeAndWait(() -> question.setValue(question.getOptions()[0])); // yes
			// This empty task runs after whatever the yes answer queued, so the folders' work is
			// in place before modeState is polled.
			SwingUtilities.invokeAndWait(() -> { }); // the folders are queued
			// Waits at most 60 seconds while the batch reports itself running.
			for (int i = 0; i < 600 && MainWindow.modeState.isRunning(); i++)
				Thread.sleep(100);
		} finally {
			System.setErr(err);
		}
		// the save of each photo meets the hidden (blank) XMP property names and prints its trace
		assertEquals(12, traces.toString().split("PhotoRecord\\.saveAll\\(.*\\)\\s+at solvazo\\.TimelapseProcessor\\.convertFolder", -1).length - 1);
	}

	@Test
	void convertToDngOfAFolderWithoutPhotosEndsWithoutAnError(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		// The test only requires this call on an empty folder to return without throwing.
		window.batch.replaceOriginals(dir.toFile(), new ProcessingTask(window.batch, "", "", false, dir.toFile()));
	}

	@Test
	void smoothedToolbarDeflickerEndsWithACurveAndReleasesTheButton(@TempDir Path folder) throws Exception {
		MainWindow window = MainWindowTest.build();
		for (int i = 0; i < 10; i++)
			window.main.addFileToProject(MainWindowTest.photo(folder, "frame000" + i + ".jpg"));
		window.refreshView();
		// Luminance rises in steps of 0.05, from 0.2 for the first photo to 0.65 for the tenth.
		for (int i = 0; i < 10; i++)
			window.getPhotoList().get(i).setPreviewLuminance(0.2 + 0.05 * i);
		LRTSettings.getInstance().deflickerConstant = false; // smoothed, by the default smoothing
		SwingUtilities.invokeAndWait(window.toolbar.deflickerButton::doClick);
		JOptionPane message = shown(JOptionPane.class); // a fit that fails (width hidden here) says so, waits for OK
		if (message != null)
			SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
		// Waits for the task, then flushes the event queue so the task's end, which releases the
		// toggle button, has run before the check.
		while (!window.deflickerTask.isDone())
			Thread.sleep(50);
		SwingUtilities.invokeAndWait(() -> { }); // the task's end, on the event thread
		assertFalse(window.toolbar.deflickerButton.isSelected());
		// get rethrows any exception the task ended with, which fails the test.
		window.deflickerTask.get();
		for (PhotoRecord photo : window.getPhotoList())
			assertNotNull(photo.getLuminanceCurve());
	}
}
