/*
 * Answers the start's modal questions from the test thread. answer polls the open windows for a
 * showing dialog that holds a JOptionPane and clicks one of its buttons, while the tests run the
 * blocking window calls on pool threads. The tests then check the returned codes, that folder jobs
 * leave files in place, and that the temp cleanup spares an old directory.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;

/** The start's licence and trial checks and the folder jobs around them (under xvfb-run). */
class StartChecksTest {

	/** Waits for a shown question whose pane passes test, then presses its button index. */
	static JOptionPane answer(Predicate<JOptionPane> test, int index) throws Exception {
		// Polls every 100 ms for up to 150 rounds, about 15 seconds, before giving up with null;
		// callers assert a non-null result.
		for (int i = 0; i < 150; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					if (test.test(pane)) {
						List<JButton> buttons = new ArrayList<>();
						buttons(pane, buttons);
						// Buttons are gathered depth first in component order, so index picks by
						// that order; the click runs on the event thread, as Swing requires.
						SwingUtilities.invokeAndWait(buttons.get(index)::doClick);
						return pane;
					}
				}
		}
		return null;
	}

	/**
	 * Collects the JButtons under c in depth-first order; a button's own children are not
	 * searched.
	 */
	static void buttons(Container c, List<JButton> found) {
		for (Component child : c.getComponents())
			if (child instanceof JButton)
				found.add((JButton) child);
			else if (child instanceof Container)
				buttons((Container) child, found);
	}

	@Test
	void theExitQuestionEndsTheStartWhateverTheAnswerAndKeepsCancelOnceShown() throws Exception {
		MainWindow window = MainWindowTest.build();
		// confirmExit blocks while its question shows, so it runs on a pool thread and answer
		// presses the button from here.
		CompletableFuture<Integer> atStart = CompletableFuture.supplyAsync(window::confirmExit);
		assertNotNull(answer(p -> true, 2)); // Cancel, as the trial check asks before the window shows
		// With the window not yet shown, pressing button 2 yields 0; after setVisible, the same
		// press yields -1.
		assertEquals(0, atStart.get());
		SwingUtilities.invokeAndWait(() -> window.setVisible(true));
		CompletableFuture<Integer> running = CompletableFuture.supplyAsync(window::confirmExit);
		assertNotNull(answer(p -> true, 2));
		assertEquals(-1, running.get());
		SwingUtilities.invokeAndWait(window::dispose);
	}

	@Test
	void openingFoldersKeepsThemAndEndsAtTheTrialRefusal(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		File empty = Files.createDirectory(dir.resolve("empty")).toFile();
		File photos = Files.createDirectory(dir.resolve("photos")).toFile();
		File photo = MainWindowTest.photo(photos.toPath(), "frame0001.jpg");
		File notes = Files.writeString(photos.toPath().resolve("notes"), "").toFile();
		File sub = Files.createDirectory(photos.toPath().resolve("sub-empty")).toFile();
		window.openFolder(empty);
		window.openFolder(photos);
		assertNotNull(answer(p -> p.getOptions() != null, 0)); // import again: yes
		assertNotNull(answer(p -> p.getMessageType() == JOptionPane.WARNING_MESSAGE, 0)); // the trial refuses
		// The empty folder, the photo, the stray file and the empty subfolder all remain, and no
		// row reaches the table.
		assertTrue(empty.isDirectory());
		assertTrue(photo.isFile() && notes.isFile() && sub.isDirectory());
		assertEquals(0, window.getTableModel().getRowCount());
	}

	@Test
	void theTempCleanupLeavesOtherOldDirectoriesAlone(@TempDir Path dir) throws Exception {
		java.lang.reflect.Field tempDir = SolvaZoMain.class.getDeclaredField("tempDir");
		tempDir.setAccessible(true);
		tempDir.set(null, null);
		LRTSettings.getInstance().tempFolder = dir.toString();
		File other = Files.createDirectory(dir.resolve("other")).toFile();
		// Backdated by eight days: 8 × 24 × 3600 × 1000 ms = 691,200,000 ms.
		other.setLastModified(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
		new SolvaZoMain().cleanTempFiles();
		assertTrue(other.isDirectory());
	}
}
