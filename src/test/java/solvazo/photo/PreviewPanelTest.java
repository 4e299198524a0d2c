/*
 * Builds the program's main window and adds one mode-2 and one mode-3 PhotoRecord to its photo
 * list. It then draws the series onto an off-screen 200 by 100 image, and passes only if
 * drawSeries throws nothing.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import solvazo.MainWindow;
import solvazo.MainWindowTest;

/** The preview panel of the main window (under a display: xvfb-run). */
class PreviewPanelTest {

	@Test
	void drawsTheMarksOfModeTwoAndModeThreePhotos() throws Exception {
		MainWindow window = MainWindowTest.build();
		PhotoList photos = window.getPhotoList();
		PhotoRecord second = new PhotoRecord(new Object[0]);
		PhotoRecord third = new PhotoRecord(new Object[0]);
		second.setMode(2);
		third.setMode(3);
		photos.add(second);
		photos.add(third);
		// An in-memory image gives drawSeries a Graphics2D without needing a visible component.
		Graphics2D g = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).createGraphics();
		assertDoesNotThrow(() -> window.getPreviewPanel().drawSeries(g, photos, new Object[] { 0.2, 0.4 }, "", Color.WHITE, 0.0, 1.0));
	}
}
