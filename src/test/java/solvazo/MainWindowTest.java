/*
 * Builds the main window the way the application does and checks its table, menus, deflicker,
 * import, export, selection, histogram, painting and mouse input. build is shared with the other
 * test classes in this package. It resets the static SolvaZoMain fields, creates the window on the
 * event thread and only then publishes it, so no test sees an earlier test's window. photo writes
 * small blank JPEG files for the tests to load. exportInto drives File > Export through its folder
 * chooser, and the dialogs export raises are answered with StartChecksTest.answer.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;
import unnamed.LicenseManager;

/** The main window as initialize() builds it, unlicensed (under a display: xvfb-run). */
public class MainWindowTest {

	/**
	 * The static fields are global, so their order matters. The instance and license manager are
	 * set before the window is constructed, and mainWindow is assigned only after construction
	 * returns.
	 */
	public static MainWindow build() throws Exception {
		SolvaZoMain main = new SolvaZoMain();
		SolvaZoMain.instance = main;
		SolvaZoMain.mainWindow = null; // not the window of an earlier test
		SolvaZoMain.licenseManager = new LicenseManager(main);
		// A one-element array lets the event-thread lambda hand the window back, since a lambda
		// can only capture effectively final locals.
		MainWindow[] window = new MainWindow[1];
		// invokeAndWait keeps Swing construction on the event thread and blocks until the window
		// exists.
		SwingUtilities.invokeAndWait(() -> window[0] = new MainWindow(main));
		SolvaZoMain.mainWindow = window[0];
		return window[0];
	}

	@Test
	void startBuildsTheWindowWithTablePanelsMenusAndToolbar() throws Exception {
		MainWindow window = build();
		// The window's photo list and the table model's list must be the same object, not copies.
		assertSame(window.getPhotoList(), window.getTableModel().getPhotos());
		assertSame(window.menus, window.getJMenuBar());
		assertNotNull(window.getPreviewPanel());
		assertTrue(window.tabPane.getTabCount() >= 3);
		assertNotNull(window.getSelectedEntry());
	}

	@Test
	void deflickerShiftsEachExposureOntoTheConstantCurve() throws Exception {
		MainWindow window = build();
		// These photos have no file, only a preview luminance: 0.25 for the dark one and 0.5 for
		// the bright one.
		PhotoRecord dark = new PhotoRecord(new Object[0]);
		PhotoRecord bright = new PhotoRecord(new Object[0]);
		dark.setPreviewLuminance(0.25);
		bright.setPreviewLuminance(0.5);
		window.getPhotoList().add(dark);
		window.getPhotoList().add(bright);
		assertTrue(window.getProject().isStabilized());
		// In constant mode the target is the mean luminance, (0.25 + 0.5) / 2 = 0.375, and the
		// dark photo's curve is checked against it.
		LRTSettings.getInstance().deflickerConstant = true;
		window.startDeflicker(false);
		window.deflickerTask.get();
		assertEquals(0.375, dark.getLuminanceCurve(), 1e-9);
		// Each shift is log base 2 of the target over the photo's own luminance. Dark: 0.375 /
		// 0.25 = 1.5, about +0.585 stops. Bright: 0.375 / 0.5 = 0.75, about -0.415 stops.
		assertEquals(Math.log(1.5) / Math.log(2), dark.getExposureShift(), 1e-9);
		assertEquals(Math.log(0.75) / Math.log(2), bright.getExposureShift(), 1e-9);
		// After the deflicker data is cleared, hasData must report false.
		window.getDeflickerData().clear();
		assertTrue(!window.getDeflickerData().hasData());
	}

	static File photo(Path folder, String name) throws Exception {
		File file = folder.resolve(name).toFile();
		// Encodes a 30 by 20 all-black RGB image as JPEG. The tests need only a readable photo
		// file, not any particular content.
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	@Test
	void aPhotoFileComesIntoTheTable(@TempDir Path folder) throws Exception {
		MainWindow window = build();
		File file = photo(folder, "frame0001.jpg");
		window.main.addFileToProject(file);
		assertEquals(1, window.getTableModel().getRowCount());
		assertEquals(file, window.getPhotoList().get(0).getSourceFile());
		assertEquals(folder.toString(), window.getPhotoList().get(0).getFolderPath());
	}

	@Test
	void importCopiesThePhotosOfACardIntoTheFolder(@TempDir Path card, @TempDir Path target) throws Exception {
		MainWindow window = build();
		Files.createDirectories(card.resolve("DCIM/100CANON"));
		File first = photo(card, "IMG_0001.jpg");
		// A fixed modification time lets the test check that the copy keeps the source file's
		// timestamp.
		first.setLastModified(1_600_000_000_000L);
		// The input holds one file and one folder. The folder's photos, including those in its
		// subfolder, must keep their relative paths under the target.
		Vector<File> photos = new Vector<>(List.of(first, card.resolve("DCIM").toFile()));
		photo(card.resolve("DCIM"), "IMG_0002.jpg");
		photo(card.resolve("DCIM/100CANON"), "IMG_0003.jpg");
		File folder = target.resolve("sequence").toFile();
		// get blocks until the import has finished, so the files can be checked right after.
		window.importImages(photos, folder.getPath(), false, false, false, false, 0, true).get();
		assertEquals(1_600_000_000_000L, new File(folder, "IMG_0001.jpg").lastModified());
		assertTrue(new File(folder, "DCIM/IMG_0002.jpg").isFile());
		assertTrue(new File(folder, "DCIM/100CANON/IMG_0003.jpg").isFile());
	}

	@Test
	void exportGoesIntoTheFolderItsChooserPicks(@TempDir Path folder) throws Exception {
		MainWindow window = build();
		window.main.addFileToProject(photo(folder, "frame0001.jpg"));
		window.refreshView();
		File out = folder.resolve("export").toFile();
		exportInto(window, out);
		// the export makes the chosen folder, then hands each frame to the raw converter (its command line is hidden)
		for (int i = 0; i < 100 && !out.isDirectory(); i++)
			Thread.sleep(100);
		// Export must create the chosen folder before it converts any frame.
		assertTrue(out.isDirectory());
		// the converter fails the frame in the first pass and in its retry: the export asks to abort (no)
		assertNotNull(StartChecksTest.answer(p -> true, 1));
	}

	/** File > Export, and its folder chooser picks out. */
	static void exportInto(MainWindow window, File out) throws Exception {
		SwingUtilities.invokeAndWait(window.menus.exportItem::doClick);
		JFileChooser chooser = null;
		// Polls about ten seconds for a showing dialog whose first content component is a file
		// chooser. If none appears, chooser stays null and the lambda below fails.
		for (int i = 0; i < 100 && chooser == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser)
					chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
		}
		// Copied into an effectively final local so the lambda can capture it.
		JFileChooser shown = chooser;
		SwingUtilities.invokeAndWait(() -> {
			shown.setSelectedFile(out);
			shown.approveSelection();
		});
	}

	@Test
	void exportIntoAFolderOfFilesAsksAndClearsItOnlyOnYes(@TempDir Path folder) throws Exception {
		MainWindow window = build();
		window.main.addFileToProject(photo(folder, "frame0001.jpg"));
		window.refreshView();
		// createDirectories returns the path of sub, and getParent gives out. The export folder
		// therefore holds one empty subfolder and, after the next line, one empty text file.
		File out = Files.createDirectories(folder.resolve("out/sub")).getParent().toFile();
		File notes = Files.writeString(out.toPath().resolve("notes.txt"), "").toFile();
		exportInto(window, out);
		// the question lists what the folder holds; no
		assertNotNull(StartChecksTest.answer(p -> ((JEditorPane) p.getMessage()).getText().contains("notes.txt"), 1));
		// Half a second after the no, both entries must still be there.
		Thread.sleep(500);
		assertTrue(notes.isFile() && new File(out, "sub").isDirectory());
		// A second export into the same folder, answered yes with option 0, must leave the folder
		// empty.
		exportInto(window, out);
		assertNotNull(StartChecksTest.answer(p -> true, 0)); // YES
		// Polls up to ten seconds for the folder to empty.
		for (int i = 0; i < 100 && out.list().length > 0; i++)
			Thread.sleep(100);
		assertEquals(0, out.list().length);
		assertNotNull(StartChecksTest.answer(p -> true, 1)); // the frame fails twice: no to the abort question
	}

	@Test
	void selectingAPhotoInTheTableMovesTheSliderAndThePreviewToIt(@TempDir Path folder) throws Exception {
		MainWindow window = build();
		for (int i = 1; i <= 3; i++)
			window.main.addFileToProject(photo(folder, "frame000" + i + ".jpg"));
		window.refreshView();
		// Selects the third row, index 2. The slider and the current file must then follow it.
		SwingUtilities.invokeAndWait(() -> window.getTable().setRowSelectionInterval(2, 2));
		// The empty invokeAndWait flushes the events the selection change queued.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(2, window.getSlider().getValue());
		assertEquals(window.getPhotoList().get(2).getFile(), window.currentFile);
	}

	@Test
	void aSelectedPhotoGoesToTheHistogramPanelWhichDrawsItsHistogram(@TempDir Path folder) throws Exception {
		MainWindow window = build();
		for (int i = 1; i <= 2; i++)
			window.main.addFileToProject(photo(folder, "frame000" + i + ".jpg"));
		window.refreshView();
		// a mid-grey preview, as loadImage keeps one where the JPEG writer's (hidden) name is known
		BufferedImage grey = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = grey.getGraphics();
		g.setColor(new java.awt.Color(128, 128, 128));
		g.fillRect(0, 0, 30, 20);
		java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
		ImageIO.write(grey, "jpg", jpeg);
		// Uses reflection to put the JPEG into the second photo's private preview buffer, so the
		// histogram has data without a file load.
		java.lang.reflect.Field preview = PhotoRecord.class.getDeclaredField("previewBuffer");
		preview.setAccessible(true);
		((solvazo.photo.PreviewBuffer) preview.get(window.getPhotoList().get(1))).setData(jpeg.toByteArray());
		SwingUtilities.invokeAndWait(() -> window.getTable().setRowSelectionInterval(1, 1));
		SwingUtilities.invokeAndWait(() -> { });
		// the selection handed the panel its photo; measured now even while a load keeps the window busy
		window.getHistogramPanel().updatePhoto(window.getPhotoList(), null, true);
		BufferedImage image = new BufferedImage(256, 100, BufferedImage.TYPE_INT_ARGB);
		SwingUtilities.invokeAndWait(() -> {
			window.getPreviewToggle().setEnabled(true); // else the panel draws it greyed, once the grey image is made
			window.getHistogramPanel().setSize(256, 100);
			window.getHistogramPanel().paint(image.getGraphics());
		});
		// The ARGB canvas starts fully transparent, so alpha shows what was drawn. On the bottom
		// row the column at x 128 must be drawn and the column at x 50 must not.
		assertTrue((image.getRGB(128, 99) >>> 24) > 0, "the grey's bar is drawn");
		assertEquals(0, image.getRGB(50, 99) >>> 24);
	}

	@Test
	void theWindowPaintsItsPhotoTableAndChart(@TempDir Path folder) throws Exception {
		MainWindow window = build();
		for (int i = 1; i <= 3; i++)
			window.main.addFileToProject(photo(folder, "frame000" + i + ".jpg"));
		window.getPhotoList().get(1).setPreviewLuminance(0.5);
		window.refreshView();
		SwingUtilities.invokeAndWait(() -> {
			// Prepares a renderer for every cell and paints the content pane off screen,
			// exercising each column renderer, the layout and the chart. The test passes if
			// nothing throws.
			JTable table = window.getTable();
			for (int row = 0; row < table.getRowCount(); row++)
				for (int col = 0; col < table.getColumnCount(); col++)
					table.prepareRenderer(table.getCellRenderer(row, col), row, col);
			window.setSize(1000, 700);
			window.setVisible(true);
			window.getContentPane().paint(new BufferedImage(1000, 700, BufferedImage.TYPE_INT_RGB).getGraphics());
			window.dispose();
		});
	}

	@Test
	void shiftDraggingTheFrameSliderSelectsTheFramesItPasses(@TempDir Path folder) throws Exception {
		MainWindow window = build();
		for (int i = 1; i <= 3; i++)
			window.main.addFileToProject(photo(folder, "frame000" + i + ".jpg"));
		window.refreshView();
		SwingUtilities.invokeAndWait(() -> {
			JSlider slider = window.getSlider();
			// One synthetic drag event with the shift mask is reused. The slider is set to 0 and
			// then to 2, and after each move the event goes only to RowDragListener instances.
			// Rows 0 through 2 are then expected to be selected, three rows.
			MouseEvent drag = new MouseEvent(slider, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.SHIFT_DOWN_MASK, 0, 0, 0, false);
			for (int value : new int[] {0, 2}) {
				slider.setValue(value);
				for (MouseMotionListener l : slider.getMouseMotionListeners())
					if (l instanceof RowDragListener)
						l.mouseDragged(drag);
			}
		});
		assertEquals(3, window.getTable().getSelectedRowCount());
	}

	@Test
	void draggingOnThePreviewOfAReadyWindowSelectsAPhoto(@TempDir Path folder) throws Exception {
		MainWindow window = build();
		for (int i = 1; i <= 2; i++)
			window.main.addFileToProject(photo(folder, "frame000" + i + ".jpg"));
		window.refreshView();
		SwingUtilities.invokeAndWait(() -> {
			// pack lays the window out and gives the preview a size before the drag.
			window.pack(); // the preview draws the dragged frame on its screen graphics
			window.getTable().clearSelection();
		});
		// The window must report ready before the drag is sent.
		assertTrue(window.isReady());
		java.awt.Component preview = window.getPreviewPanel();
		// A button-1 drag at (5, 5), dispatched on the event thread, must select exactly one row.
		SwingUtilities.invokeAndWait(() -> preview.dispatchEvent(new MouseEvent(preview, MouseEvent.MOUSE_DRAGGED, 0,
				InputEvent.BUTTON1_DOWN_MASK, 5, 5, 0, false)));
		assertEquals(1, window.getTable().getSelectedRowCount());
	}
}
