/*
 * Drives MainWindow's import on a temporary folder. The first test opens the dialog from the File
 * menu, paints it, then calls importImages and waits for its BackgroundTask. The second sets the
 * dialog's private path fields by reflection, types into them and presses OK, then checks that a
 * file already in the target folder survives. The third requests a cancel before processFolder
 * runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;

/** The import dialog opens from the File menu; the import it starts copies the card's photos into the folder. */
class ImportDialogTest {

	@Test
	void importCopiesTheChosenPhotos(@TempDir Path dir) throws Exception {
		MainWindow window = RenderDialogTest.window();
		// Swing components are touched on the event thread, so each step runs through
		// invokeAndWait.
		SwingUtilities.invokeAndWait(() -> window.menus.importItem.doClick());
		assertTrue(MainWindow.importDialog.isVisible());
		SwingUtilities.invokeAndWait(() -> {
			// its tab strip paints
			MainWindow.importDialog.getContentPane().paint(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
			MainWindow.importDialog.setVisible(false);
		});

		File card = Files.createDirectory(dir.resolve("card")).toFile();
		Vector<File> photos = new Vector<>();
		// Each file starts with its index, so the two copies differ and a swap would be caught.
		for (int i = 0; i < 2; i++) {
			File f = new File(card, "IMG_000" + i + ".JPG");
			Files.write(f.toPath(), new byte[] {(byte) i, 1, 2, 3});
			photos.add(f);
		}
		String dest = dir.resolve("sequence").toString();
		BackgroundTask task = window.importImages(photos, dest, false, true, false, false, 0, false);
		// Blocks until the background copy has finished, before the files are compared.
		task.get();
		for (File f : photos)
			assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(new File(dest, f.getName()).toPath()));
	}

	@Test
	void aFileImportedIntoAFolderThatIsThereKeepsItsFiles(@TempDir Path dir) throws Exception {
		MainWindow window = RenderDialogTest.window();
		// A file already inside sequences/clip, which the import must leave as it is.
		File kept = new File(Files.createDirectories(dir.resolve("sequences").resolve("clip")).toFile(), "IMG_0001.JPG");
		Files.write(kept.toPath(), new byte[] {1, 2, 3});
		File clip = Files.write(Files.createDirectory(dir.resolve("card")).resolve("clip.jpg"), new byte[] {4, 5, 6}).toFile();
		SwingUtilities.invokeAndWait(() -> window.menus.importItem.doClick());
		ImportDialog dialog = MainWindow.importDialog;
		dialog.dialog.get(); // the scan of the source folder that opening starts
		SwingUtilities.invokeAndWait(() -> {
			try {
				dialog.showPreviewTab();
				for (String name : new String[] {"destPathField", "pathField"}) {
					// Both fields are private, so reflection opens them.
					java.lang.reflect.Field field = ImportDialog.class.getDeclaredField(name);
					field.setAccessible(true);
					JTextField text = (JTextField) field.get(dialog);
					// The destination is the sequences folder, and the source is the single file
					// clip.jpg.
					text.setText(name.equals("pathField") ? clip.getPath() : kept.getParentFile().getParent());
					// typing the file's path names the folder after it: "clip"
					for (java.awt.event.KeyListener l : text.getKeyListeners())
						l.keyReleased(new KeyEvent(text, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_G, 'g'));
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
		SwingUtilities.invokeAndWait(() -> {
			dialog.okButton.doClick();
			dialog.setVisible(false);
		});
		// Waits for the import started by OK to end.
		dialog.dialog.get();
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(kept.toPath()));
		// The imported file lands beside the kept one in the existing clip folder.
		assertArrayEquals(new byte[] {4, 5, 6}, Files.readAllBytes(new File(kept.getParentFile(), "clip.jpg").toPath()));
	}

	@Test
	void aCancelledImportStopsAndSaysSo(@TempDir Path dir) throws Exception {
		MainWindow window = RenderDialogTest.window();
		File photo = Files.write(dir.resolve("a.jpg"), new byte[] {1}).toFile();
		// The cancel is set before processFolder starts, so it returns false.
		window.requestCancel();
		assertFalse(window.processFolder(new Vector<>(java.util.List.of(photo)), dir.resolve("out").toFile(), false,
				false, false, false, 0, false));
		// The output folder is created, yet no file is copied into it.
		assertEquals(0, dir.resolve("out").toFile().list().length);
	}
}
