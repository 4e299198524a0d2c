/*
 * Exercises the photo table's popup and the jobs its items run, the View menu, the options and
 * white balance panels, the graph and the column headers. withPhotos builds a window holding n new
 * blank photos, written into one temporary folder that all tests of the class share. run executes
 * a BackgroundTask on the test thread, waits for its result and flushes the event queue. settle
 * does the same for work posted to the window's task queue. rowSlider and click search component
 * trees for sliders and buttons by the class of listener they carry.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.PhotoRecord;
import unnamed.BackgroundTask;
import unnamed.GraphPanel;
import unnamed.TableCellRendererPanel;

/** The photo table's popup and its jobs, the View menu's switches, the options panel (xvfb-run). */
class TableJobsTest {

	/**
	 * The field is static, so JUnit creates one folder for the whole class rather than one per
	 * test.
	 */
	@TempDir
	static Path folder;
	/**
	 * Counts the files written so far. Names such as frame0.jpg and frame1.jpg keep rising across
	 * tests, so no test overwrites another test's photo.
	 */
	static int files;

	static MainWindow withPhotos(int n) throws Exception {
		MainWindow window = MainWindowTest.build();
		for (int i = 0; i < n; i++)
			window.main.addFileToProject(MainWindowTest.photo(folder, "frame" + files++ + ".jpg"));
		window.refreshView();
		// Flushes the event queue so the updates refreshView posted have been applied.
		SwingUtilities.invokeAndWait(() -> {
		});
		return window;
	}

	/** Waits until the window's task queue has run what was queued before. */
	static void settle() throws Exception {
		java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		// The latch task goes onto the queue after all earlier submissions. The wait fails the
		// test after 60 seconds.
		MainWindow.taskQueue.submit(done::countDown);
		assertTrue(done.await(60, java.util.concurrent.TimeUnit.SECONDS));
		// Then flushes the event thread for any UI updates those tasks posted.
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	static void run(BackgroundTask<?, ?> task) throws Exception {
		// The task runs synchronously. get returns its result or rethrows its failure, and the
		// empty invokeAndWait lets the UI work it posted finish.
		task.run();
		task.get();
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	@Test
	void aRightClickSelectsTheRowUnderTheMouseAndShowsThePopup() throws Exception {
		MainWindow window = withPhotos(3);
		SwingUtilities.invokeAndWait(() -> {
			window.setSize(900, 600);
			window.setVisible(true);
			// Row 0 is selected first, so the move of the selection to row 2 is visible.
			window.photoTable.setRowSelectionInterval(0, 0);
			// Presses two pixels inside the cell at row 2, column 1, with button 3 and the
			// popup-trigger flag set.
			Rectangle cell = window.photoTable.getCellRect(2, 1, true);
			window.photoTable.dispatchEvent(new MouseEvent(window.photoTable, MouseEvent.MOUSE_PRESSED, 0,
					MouseEvent.BUTTON3_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
		});
		assertArrayEquals(new int[] {2}, window.photoTable.getSelectedRows());
		assertTrue(window.popupMenu.isVisible());
		// The popup must hold at least ten components.
		assertTrue(window.popupMenu.getComponentCount() >= 10);
		SwingUtilities.invokeAndWait(() -> window.dispose());
	}

	@Test
	void selectIncludedSelectsOnlyThePhotosThatAreIncluded() throws Exception {
		MainWindow window = withPhotos(3);
		// Photo 1 gets its default values back and is marked clean, while photos 0 and 2 are
		// dirty. The worker must then select only rows 0 and 2.
		PhotoRecord unchanged = window.getPhotoList().get(1);
		unchanged.setValues(unchanged.getDefaultsSnapshot().clone());
		unchanged.setDirty(false);
		window.getPhotoList().get(0).setDirty(true);
		window.getPhotoList().get(2).setDirty(true);
		run(new RowSelectionWorker(window, "", "", false));
		SwingUtilities.invokeAndWait(() -> {
		});
		assertArrayEquals(new int[] {0, 2}, window.photoTable.getSelectedRows());
	}

	@Test
	void resetSettingsClearsThePhotosValuesAndMarksTheFirst() throws Exception {
		MainWindow window = withPhotos(2);
		PhotoRecord photo = window.getPhotoList().get(1);
		photo.setTemperature(1.5);
		photo.setSharpness(2.0);
		// Disabled first, so the check below shows that the job turned it back on.
		window.toolbar.deflickerButton.setEnabled(false);
		// Run with its flag true, the job must clear the second photo's temperature and sharpness,
		// put the first photo in mode 4, re-enable the deflicker button and leave the window not
		// busy.
		run(new ExportWorker(window, "", "", true));
		assertNull(photo.getTemperature());
		assertNull(photo.getSharpness());
		assertEquals(4, window.getPhotoList().get(0).getMode());
		assertTrue(window.toolbar.deflickerButton.isEnabled());
		assertFalse(window.isBusy());
	}

	@Test
	void resetPhotosNeverShowsTheWindowBusyOnceItsWorkIsDone() throws Exception {
		MainWindow window = withPhotos(2);
		// Settling first lets work left from building the window finish before the cancel button
		// is watched.
		settle();
		List<Object> cancelStates = new CopyOnWriteArrayList<>();
		// Records every change of the cancel button's enabled property. None may be true.
		window.toolbar.cancelButton.addPropertyChangeListener("enabled", e -> cancelStates.add(e.getNewValue()));
		// Runs on its own thread because the task ends with a modal question that the test thread
		// must answer.
		Thread task = new Thread(new ApplyMaskTask(window, "", "", true));
		task.start();
		JOptionPane question = null;
		// Polls about ten seconds for any showing dialog and takes its first content component as
		// the question.
		for (int i = 0; i < 100 && question == null; i++) { // the question at its end, answered no
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					question = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
		}
		JOptionPane answered = question;
		// Option index 1 is taken as no. join then waits for the task thread to finish.
		SwingUtilities.invokeAndWait(() -> answered.setValue(answered.getOptions()[1]));
		task.join();
		assertFalse(cancelStates.contains(true));
		assertFalse(window.isBusy());
	}

	@Test
	void refreshViewPutsTheDeflickerSettingsBackToTheirDefaults() throws Exception {
		MainWindow window = withPhotos(1);
		SwingUtilities.invokeAndWait(() -> {
			// Moves three deflicker settings away from their defaults so the reset is visible.
			window.getSettingsPanel().getSmoothCheck().setSelected(true);
			window.getSettingsPanel().getFlagCheck().setSelected(true);
			window.getSettingsPanel().setAccuracyMode(1);
		});
		run(new RefreshViewWorker(window, "", "", false, true));
		assertFalse(window.getSettingsPanel().getSmoothCheck().isSelected());
		assertFalse(window.getSettingsPanel().getFlagCheck().isSelected());
		assertTrue(window.getSettingsPanel().getDefaultRadio().isSelected());
	}

	@Test
	void revertGivesThePhotosTheValuesOfTheLastSave() throws Exception {
		MainWindow window = withPhotos(1);
		PhotoRecord photo = window.getPhotoList().get(0);
		// Value 0 is set to 1.0 and kept as the saved state, then changed to 2.0. The load task,
		// run with its flag true, must bring back 1.0.
		photo.setValueAt(0, 1.0);
		window.keepSavedState();
		photo.setValueAt(0, 2.0);
		run(new PhotoLoadTask(window, "", "", true));
		assertEquals(1.0, photo.getValueAt(0));
	}

	@Test
	void theViewMenuSwitchesTheCurveTheSelectionModeAndTheSidePanel() throws Exception {
		MainWindow window = withPhotos(1);
		SwingUtilities.invokeAndWait(() -> {
			// Turns off the curve and selected-frames items and clicks the metadata item. View
			// item 0 then hides and shows the tab pane, item 1 hides it, and item 2, clicked
			// afterwards, shows it again.
			window.curveItem.setSelected(false);
			window.selectedFramesItem.setSelected(false);
			window.metadataItem.doClick();
			window.viewMenu.getItem(0).doClick();
			assertFalse(window.tabPane.isVisible());
			window.viewMenu.getItem(0).doClick();
			assertTrue(window.tabPane.isVisible());
			window.viewMenu.getItem(1).doClick();
		});
		assertFalse(window.toolbar.getCurveToggle().isSelected());
		assertFalse(window.isSelectionMode());
		// The metadata item's check must equal whether every photo has metadata.
		assertEquals(window.getPhotoList().allHaveMetadata(), window.metadataItem.isSelected());
		assertFalse(window.tabPane.isVisible());
		SwingUtilities.invokeAndWait(() -> window.viewMenu.getItem(2).doClick());
		assertTrue(window.tabPane.isVisible());
	}

	@Test
	void theAutoApplyBoxSetsThePreviewsAutoModeAndShownPhotosKeepIt() throws Exception {
		MainWindow window = withPhotos(0);
		SwingUtilities.invokeAndWait(() -> window.autoApplyCheck.doClick());
		assertTrue(window.isAutoMode());
		solvazo.photo.PhotoList shown = new solvazo.photo.PhotoList();
		// The worker receives a new empty list. The window must adopt that same list object and
		// stay in auto mode.
		run(new LoadPhotoWorker(window, "", "", false, shown));
		assertSame(shown, window.getPhotoList());
		assertTrue(window.isAutoMode());
	}

	@Test
	void theOptionsPanelsEnableToggleFreesTheSmoothingSliderAndTheInvertToggleTakesItsPlace() throws Exception {
		MainWindow window = withPhotos(0);
		SwingUtilities.invokeAndWait(() -> {
			assertFalse(window.getSmoothingSlider().isEnabled());
			// Checking the enable box frees the slider. Checking the invert box must then clear
			// the enable box and disable the slider again.
			window.optionsPanel.getEnableBox().setSelected(true);
			assertTrue(window.getSmoothingSlider().isEnabled());
			window.optionsPanel.getInvertBox().setSelected(true);
		});
		assertFalse(window.optionsPanel.getEnableBox().isSelected());
		assertFalse(window.getSmoothingSlider().isEnabled());
	}

	@Test
	void theGraphDrawsEachPhotosLuminance() throws Exception {
		MainWindow window = withPhotos(2);
		window.getPhotoList().get(0).setPreviewLuminance(0.0);
		window.getPhotoList().get(1).setPreviewLuminance(1.0);
		// The two photos have luminance 0.0 and 1.0. On the 101 by 101 canvas, the centre pixel
		// must come out opaque white and (10, 10) must stay fully transparent.
		GraphPanel graph = new GraphPanel(window, false, false);
		graph.setSize(101, 101);
		BufferedImage image = new BufferedImage(101, 101, BufferedImage.TYPE_INT_ARGB);
		graph.paint(image.getGraphics());
		assertEquals(0xFFFFFFFF, image.getRGB(50, 50));
		assertEquals(0, image.getRGB(10, 10));
	}

	@Test
	void theHeaderShowsTheTipOfTheColumnUnderTheMouse() throws Exception {
		MainWindow window = withPhotos(1);
		// Uses the first dynamic column, after the table's fixed columns.
		int col = PhotoTableModel.dynamicColumnOffset;
		window.columnTips.setColumnTooltip(window.getColumn(col), "tip");
		SwingUtilities.invokeAndWait(() -> {
			// The header rect is taken at the column's view position. The mouse move lands one
			// pixel inside its left edge, at y 1.
			Rectangle r = window.photoTable.getTableHeader().getHeaderRect(window.photoTable.indexOfColumn(col));
			window.columnTips.mouseMoved(new MouseEvent(window.photoTable.getTableHeader(), MouseEvent.MOUSE_MOVED, 0, 0,
					r.x + 1, 1, 0, false));
		});
		assertEquals("tip", window.photoTable.getTableHeader().getToolTipText());
	}

	@Test
	void uncheckColumnsClearsAHeadersCheckAndAClickOnTheHeaderSetsItAgain() throws Exception {
		MainWindow window = withPhotos(1);
		SwingUtilities.invokeAndWait(() -> window.columnsItem.doClick());
		int col = -1;
		// Scans the dynamic columns for unchecked headers. col stays -1 if there are none, holds
		// the index if there is exactly one, and becomes -2 at a second, so the assertion accepts
		// only a single unchecked column.
		for (int i = PhotoTableModel.dynamicColumnOffset; i < window.getTableModel().getColumnCount(); i++)
			if (!((TableCellRendererPanel) window.getColumn(i).getHeaderRenderer()).isChecked())
				col = col == -1 ? i : -2;
		assertTrue(col >= 0); // one column: the range's hidden slot names fall on one slot
		TableCellRendererPanel header = (TableCellRendererPanel) window.getColumn(col).getHeaderRenderer();
		// Header rects are in view order, so the model index is converted before the click.
		int view = window.photoTable.convertColumnIndexToView(col);
		SwingUtilities.invokeAndWait(() -> {
			Rectangle r = window.photoTable.getTableHeader().getHeaderRect(view);
			window.photoTable.getTableHeader().dispatchEvent(new MouseEvent(window.photoTable.getTableHeader(),
					MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 1, 1, 1, false, MouseEvent.BUTTON1));
		});
		assertTrue(header.isChecked());
	}

	@Test
	void thePathBoxesPutTheFolderOrTheCollectionBeforeTheName() throws Exception {
		MainWindow window = withPhotos(0);
		JTextField field = new JTextField("a.jpg");
		JCheckBox box = new JCheckBox();
		// With the prefix "/photos/", checking the box must prepend the prefix to the field and
		// unchecking must remove it again.
		box.addItemListener(new PathPrefixListener(window, field, "/photos/"));
		box.setSelected(true);
		assertEquals("/photos/a.jpg", field.getText());
		box.setSelected(false);
		assertEquals("a.jpg", field.getText());
	}

	@Test
	void rebuildListMakesANewListOfTheSamePhotos() throws Exception {
		MainWindow window = withPhotos(2);
		java.util.List<PhotoRecord> before = new java.util.ArrayList<>(window.getPhotoList());
		// Disabled first, so the check shows the loader enables it again.
		window.startButton.setEnabled(false);
		run(new PhotoListLoader(window, "", "", true));
		// The new list must hold the same photos in the same order, yet be a different object from
		// the table model's list.
		assertEquals(before, new java.util.ArrayList<>(window.photoList));
		assertTrue(window.photoList != window.getTableModel().getPhotos());
		assertTrue(window.startButton.isEnabled());
	}

	@Test
	void interpolateEndsOnTheDeflickerTab() throws Exception {
		MainWindow window = withPhotos(2);
		// Run with a LinearSmoother, the worker must leave the tab pane on index 1.
		run(new LoadImageWorker(window, "", "", true, window.getPhotoList(), new unnamed.LinearSmoother()));
		assertEquals(1, window.getTabPane().getSelectedIndex());
	}

	@Test
	void theLogsCopyButtonPutsTheWholeTextOnTheClipboard() throws Exception {
		MainWindow window = withPhotos(0);
		unnamed.OutputTextField field = new unnamed.OutputTextField("line 1\nline 2");
		// Passes a null event. The listener must copy the field's whole text, both lines, to the
		// system clipboard.
		new SelectAllCopyListener(window, field).actionPerformed(null);
		assertEquals("line 1\nline 2", java.awt.Toolkit.getDefaultToolkit().getSystemClipboard()
				.getData(java.awt.datatransfer.DataFlavor.stringFlavor));
	}

	@Test
	void renderPreviewsEndsWhenNoPreviewCanBeStored() throws Exception {
		MainWindow window = withPhotos(2);
		// Selects both rows. Afterwards the first photo must still have no stored preview.
		SwingUtilities.invokeAndWait(() -> window.photoTable.setRowSelectionInterval(0, 1));
		run(new PreviewRenderWorker(window, "", "", true));
		assertFalse(window.getPhotoList().get(0).hasPreview());
	}

	@Test
	void aClickInTheKeyframeColumnSetsTheKeyframeAndASecondClickClearsIt() throws Exception {
		MainWindow window = withPhotos(3);
		boolean[] keyframe = new boolean[2];
		SwingUtilities.invokeAndWait(() -> {
			window.pack(); // laid out, so the first click lays out nothing (a new column width would end the edit)
			// Takes the cell of row 1 in the view column of model column 0, and presses at its
			// centre.
			Rectangle cell = window.photoTable.getCellRect(1, window.photoTable.convertColumnIndexToView(0), true);
			// Sends two press-release pairs and records after each whether photo 1 is in mode 4.
			// The first click must set it and the second must clear it.
			for (int click = 0; click < 2; click++) {
				for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
					window.photoTable.dispatchEvent(new MouseEvent(window.photoTable, id, 0, MouseEvent.BUTTON1_DOWN_MASK,
							cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
				keyframe[click] = window.getPhotoList().get(1).isMode(4);
			}
			window.dispose();
		});
		assertTrue(keyframe[0]);
		assertFalse(keyframe[1]);
	}

	@Test
	void releasingTheFrameSliderKeepsItsRowSelected() throws Exception {
		MainWindow window = withPhotos(3);
		SwingUtilities.invokeAndWait(() -> {
			// Sets the slider to 2 and sends a release only to TableMouseAdapter listeners. Row 2
			// and the third photo's file must then be current.
			window.getSlider().setValue(2);
			for (java.awt.event.MouseListener l : window.getSlider().getMouseListeners())
				if (l instanceof TableMouseAdapter)
					l.mouseReleased(new MouseEvent(window.getSlider(), MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false));
		});
		// A second flush, for work the release handler posted.
		SwingUtilities.invokeAndWait(() -> {
		});
		assertEquals(2, window.photoTable.getSelectedRow());
		assertEquals(window.getPhotoList().get(2).getFile(), window.currentFile);
	}

	@Test
	void closeEmptiesThePhotoTable() throws Exception {
		MainWindow window = withPhotos(3);
		// settle waits for the close that the button queued on the task queue.
		SwingUtilities.invokeAndWait(() -> window.toolbar.closeButton.doClick());
		settle();
		assertEquals(0, window.photoTable.getRowCount());
		assertTrue(window.getPhotoList().isEmpty());
	}

	@Test
	void applyToFollowingGivesTheFollowingKeyframesTheSelectedPhotosValues() throws Exception {
		MainWindow window = withPhotos(4);
		// The adjustment name is looked up in the registry using minColumnWidth as the index.
		// Photo 0 then gets 0.7 for that adjustment.
		String name = unnamed.AdjustmentRegistry.getInstance().getName(PhotoTableModel.minColumnWidth);
		// Photos 0, 2 and 3 are put in mode 4, the mode the keyframe column sets, and photo 1 is
		// not. Clicking the panel's NextClickListener buttons with row 0 selected must give photo
		// 3 the value 0.7 but not photo 1.
		for (int i : new int[] {0, 2, 3})
			window.getPhotoList().get(i).setMode(4);
		window.getPhotoList().get(0).setValue(name, 0.7);
		SwingUtilities.invokeAndWait(() -> {
			window.photoTable.setRowSelectionInterval(0, 0);
			click(window.whiteBalancePanel, unnamed.NextClickListener.class);
		});
		// The list must still hold four photos, none added or removed.
		assertEquals(4, window.getPhotoList().size());
		assertEquals(0.7, window.getPhotoList().get(3).getValue(name));
		assertNotEquals(0.7, window.getPhotoList().get(1).getValue(name));
	}

	@Test
	void aWhiteBalanceSliderMoveKeepsTheRowSelectedSoApplyToFollowingWorks() throws Exception {
		MainWindow window = withPhotos(4);
		for (int i : new int[] {0, 2, 3})
			window.getPhotoList().get(i).setMode(4);
		SwingUtilities.invokeAndWait(() -> window.photoTable.setRowSelectionInterval(0, 0));
		settle();
		// Takes the first visible slider in the panel that carries a SliderMouseListener.
		javax.swing.JSlider slider = rowSlider(window.whiteBalancePanel);
		SwingUtilities.invokeAndWait(() -> {
			// Moves the slider by 7 and sends a synthetic release only to its SliderMouseListener
			// instances.
			slider.setValue(slider.getValue() + 7);
			for (java.awt.event.MouseListener l : slider.getMouseListeners())
				if (l instanceof unnamed.SliderMouseListener)
					l.mouseReleased(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false));
		});
		settle(); // the table's refresh that follows the slider, on the event thread
		// Row 0 must still be selected, since the apply-to-following click below copies from the
		// selected row.
		assertEquals(0, window.photoTable.getSelectedRow());
		String name = unnamed.AdjustmentRegistry.getInstance().getName(PhotoTableModel.minColumnWidth);
		window.getPhotoList().get(0).setValue(name, 0.7);
		SwingUtilities.invokeAndWait(() -> click(window.whiteBalancePanel, unnamed.NextClickListener.class));
		assertEquals(0.7, window.getPhotoList().get(3).getValue(name));
		assertNotEquals(0.7, window.getPhotoList().get(1).getValue(name));
	}

	/** The first slider under c, in no hidden part, that reports its releases to its row. */
	static javax.swing.JSlider rowSlider(java.awt.Component c) {
		// A slider counts only if it carries a SliderMouseListener.
		if (c instanceof javax.swing.JSlider)
			for (java.awt.event.MouseListener l : c.getMouseListeners())
				if (l instanceof unnamed.SliderMouseListener)
					return (javax.swing.JSlider) c;
		if (c instanceof java.awt.Container)
			for (java.awt.Component child : ((java.awt.Container) c).getComponents())
				if (child.isVisible() && rowSlider(child) != null)
					return rowSlider(child);
		return null;
	}

	/** Clicks the buttons under c that run a listener of the given class. */
	static void click(java.awt.Component c, Class<?> listener) {
		// Clicks a button once for each matching listener it holds, and keeps searching its
		// children after a match.
		if (c instanceof javax.swing.AbstractButton)
			for (java.awt.event.ActionListener l : ((javax.swing.AbstractButton) c).getActionListeners())
				if (listener.isInstance(l))
					((javax.swing.AbstractButton) c).doClick();
		if (c instanceof java.awt.Container)
			for (java.awt.Component child : ((java.awt.Container) c).getComponents())
				click(child, listener);
	}

	@Test
	void previewMeasuresEverySelectedPhoto() throws Exception {
		MainWindow window = withPhotos(3);
		SwingUtilities.invokeAndWait(() -> {
			// Selects all three rows and clicks Preview. After settle, every photo must have a
			// preview luminance and the selection must be unchanged.
			window.photoTable.setRowSelectionInterval(0, 2);
			window.toolbar.previewButton.doClick();
		});
		settle();
		for (PhotoRecord photo : window.getPhotoList())
			assertTrue(photo.getPreviewLuminance() != null, photo.getName());
		assertArrayEquals(new int[] {0, 1, 2}, window.photoTable.getSelectedRows());
	}

	@Test
	void previewLeavesThePhotosFolderAsItWas(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		// Writes six photos, IMG_0003.jpg through IMG_0008.jpg.
		for (int i = 3; i <= 8; i++)
			window.main.addFileToProject(MainWindowTest.photo(dir, "IMG_000" + i + ".jpg"));
		// Adds a file named IMG_0003 with no extension beside IMG_0003.jpg. The preview must not
		// touch a file whose name is a photo's name without its extension.
		java.nio.file.Files.writeString(dir.resolve("IMG_0003"), "notes");
		// Records every file name with its bytes, sorted by the TreeMap, before the preview.
		// Afterwards the same names must be present and each file's bytes unchanged.
		java.util.Map<String, byte[]> before = new java.util.TreeMap<>();
		for (File f : dir.toFile().listFiles())
			before.put(f.getName(), java.nio.file.Files.readAllBytes(f.toPath()));
		window.refreshView();
		SwingUtilities.invokeAndWait(() -> {
			window.photoTable.setRowSelectionInterval(0, 5);
			window.toolbar.previewButton.doClick();
		});
		settle();
		assertEquals(before.keySet(), new java.util.TreeSet<>(java.util.Arrays.asList(dir.toFile().list())));
		for (String name : before.keySet())
			assertArrayEquals(before.get(name), java.nio.file.Files.readAllBytes(dir.resolve(name)), name);
	}
}
